/*
 * Serves a JSON-over-HTTP API from one in-memory Data object: start reads seed.json, with
 * snake_case keys mapped to the fields, and handle turns each request path into a call name with
 * its leading slashes dropped. handle also decodes the query string and reads the body, then
 * passes all three to answer, which sends each call name to its own method. Calls run one at a
 * time under the server's lock, and many of them change the shared lists: sign-ups and logins add
 * users or issue new tokens, a rating replaces the user's earlier rating of that place, follows
 * add requests or followers, and artist-detail counts views. A Fail thrown anywhere becomes the
 * failure envelope with its message, and any other RuntimeException gets a "Server error" message.
 * The envelope is written with nulls kept, so absent fields still appear as null.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST server (apihandler.SortedStreetService): a plain JDK HTTP server on
 * 127.0.0.1 that holds users, places, events, artists and their categories in memory, loaded fresh
 * from seed.json at each start, and answers every call from that data and from what earlier calls
 * stored. Answers are always HTTP 200 in the app's envelope: {"status":"success","result":...} or
 * {"status":"failure","result":null,"error":{"message":...}}.
 * Run alone: java -cp gson.jar:stubs/server/resources stubs/server/java/stubserver/ApiServer.java [port]
 */
public class ApiServer {
    /** Radius of near-by-places and near-by-events. */
    static final double NEAR_BY_KM = 50;

    private static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson OUT = new GsonBuilder().serializeNulls().create();

    static class Category { int id; String name, type, linkRewrite, image; }
    static class Group { int id; String name, image; }
    static class User {
        int id;
        String userName, email, phone, password, firstName, image, signup, city, fbToken, accessToken;
        List<Integer> followPlaces = new ArrayList<>(), followEvents = new ArrayList<>(),
                followArtists = new ArrayList<>(), followUsers = new ArrayList<>();
    }
    static class Place {
        int id, groupId, postedDaysAgo;
        String name, address, longAddress, location, contact, music, cuisine, tags, cost, openTime, closeTime, postedTime;
        double latitude, longitude;
        List<Integer> categories = new ArrayList<>();
        List<String> images = new ArrayList<>();
    }
    static class Event {
        int id, placeId, artistId, dayOffset, postedDaysAgo;
        String name, description, startTime, endTime, cost, phone, music, postedTime;
        boolean trending;
        List<Integer> categories = new ArrayList<>();
        List<String> images = new ArrayList<>();
    }
    static class Artist { int id, views; String name, picture, info, soundcloud, email, phone; List<Integer> categories = new ArrayList<>(); }
    static class Request { int from, to; }
    static class Rating { int userId, placeId; float rating; }
    static class Data {
        List<Category> categories;
        List<Group> homeGroups;
        List<User> users;
        List<Request> requests;
        List<Place> places;
        List<Event> events;
        List<Artist> artists;
        List<Rating> ratings;
    }

    /** A failure answer with a readable reason. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final HttpServer server;
    private final Data data;

    private ApiServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the seed data. */
    public static ApiServer start(int port) throws IOException {
        Data data;
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = SEED.fromJson(reader, Data.class);
        }
        ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stand-in API server on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object result = null;
        String error = null;
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String call = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (this) {
                result = answer(call, q, body);
            }
        } catch (Fail f) {
            error = f.getMessage();
        } catch (RuntimeException e) {
            error = "Server error: " + e;
        }
        Map<String, Object> envelope = map("status", error == null ? "success" : "failure", "result", result);
        if (error != null) {
            envelope.put("error", map("message", error));
        }
        byte[] out = OUT.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object answer(String call, Map<String, String> q, String body) {
        switch (call) {
            case "login": return login(body);
            case "sign-up": return signUp(body);
            case "social-login": return socialLogin(need(q, "access_token"));
            case "google-login": return googleLogin(q);
            case "nav-drawer": return navDrawer();
            case "get-home-data": return homeData();
            case "get-home-listing": return homeListing(need(q, "type"), number(q, "group_id"));
            case "event-listing": return eventListing(q);
            case "event-detail": return eventDetail(event(number(q, "event_id")));
            case "near-by-events": return nearByEvents(real(q, "latitude"), real(q, "longitude"));
            case "place-listing": return placeListing(q);
            case "place-detail": return placeDetail(place(number(q, "place_id")), q.get("user_id"));
            case "place-rating": return placeRating(user(number(q, "id")), place(number(q, "place_id")), (float) real(q, "rating"));
            case "near-by-places": return nearByPlaces(real(q, "latitude"), real(q, "longitude"));
            case "artist-listing": return artistListing(q);
            case "artist-detail": return artistDetail(artist(number(q, "artist_id")));
            case "search": return search(q.getOrDefault("keyword", "").toLowerCase());
            case "feed": return feed(user(number(q, "id")));
            case "follow": return follow(need(q, "keyword"), user(number(q, "id")), number(q, "a_id"), q.get("follow"));
            case "get-follow-data": return followData(user(number(q, "id")));
            case "user-details": return userDetails(user(number(q, "id")));
            default: throw new Fail("Unknown call: " + call);
        }
    }

    // ---- accounts ----

    private Object login(String body) {
        JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String name = text(request, "username");
        User user = data.users.stream().filter(u -> name != null && (name.equalsIgnoreCase(u.userName) || name.equalsIgnoreCase(u.email)))
                .findFirst().orElseThrow(() -> new Fail("No account for " + name));
        if (user.password == null || !user.password.equals(text(request, "password"))) {
            throw new Fail("Wrong password");
        }
        return loginDetails(user);
    }

    private Object signUp(String body) {
        JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        User user = new User();
        user.userName = text(request, "user_name");
        user.email = text(request, "email_id");
        user.password = text(request, "password");
        if (blank(user.userName) || blank(user.email) || blank(user.password)) {
            throw new Fail("User name, e-mail and password are required");
        }
        if (findUser(u -> user.userName.equalsIgnoreCase(u.userName)) != null) {
            throw new Fail("The user name " + user.userName + " is taken");
        }
        if (findUser(u -> user.email.equalsIgnoreCase(u.email)) != null) {
            throw new Fail("An account with " + user.email + " exists already");
        }
        String firstName = text(request, "first_name");
        user.firstName = blank(firstName) ? user.userName : firstName;
        user.phone = text(request, "phone_number");
        user.city = text(request, "city_name");
        user.signup = "email";
        addUser(user);
        return map("user_details", map("email_id", user.email));
    }

    private Object socialLogin(String token) {
        User user = findUser(u -> token.equals(u.fbToken));
        if (user == null) {
            user = new User();
            user.signup = "facebook";
            user.fbToken = token;
            addUser(user);
            user.userName = "facebook" + user.id;
            user.firstName = "Facebook user " + user.id;
        }
        return loginDetails(user);
    }

    private Object googleLogin(Map<String, String> q) {
        String email = need(q, "email");
        User user = findUser(u -> email.equalsIgnoreCase(u.email));
        if (user == null) {
            user = new User();
            user.signup = "google";
            user.email = email;
            String local = email.replaceFirst("@.*", "");
            user.userName = findUser(u -> local.equalsIgnoreCase(u.userName)) == null ? local : email;
            user.firstName = blank(q.get("name")) ? local : q.get("name");
            user.image = q.get("picture");
            user.phone = q.get("phone");
            user.city = q.get("location");
            addUser(user);
        }
        return loginDetails(user);
    }

    private void addUser(User user) {
        user.id = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        data.users.add(user);
    }

    private Object loginDetails(User user) {
        user.accessToken = UUID.randomUUID().toString();
        return map("login_details", map("id", user.id, "first_name", user.firstName, "fb_image", user.image,
                "access_token", user.accessToken));
    }

    // ---- drawer and home ----

    private Object navDrawer() {
        List<Object> rows = new ArrayList<>();
        for (String name : new String[]{"Share", "Places", "Events", "Contact us", "About us", "Rate us", "Log out"}) {
            Map<String, Object> row = map("name", name);
            if (name.equals("Places") || name.equals("Events")) {
                List<String> types = name.equals("Places") ? List.of("place") : List.of("event", "artist");
                row.put("categories", data.categories.stream().filter(c -> types.contains(c.type))
                        .map(c -> map("name", c.name, "type", c.type, "link_rewrite", c.linkRewrite)).collect(Collectors.toList()));
            }
            rows.add(row);
        }
        return map("nav_list", rows);
    }

    private Object homeData() {
        List<Object> cells = new ArrayList<>();
        for (Category c : data.categories) {
            if (c.type.equals("event")) {
                cells.add(map("type", "event", "name", c.name, "category_name", c.name, "image", c.image, "group_id", "" + c.id));
            }
        }
        for (Group g : data.homeGroups) {
            cells.add(map("type", "place", "name", g.name, "image", g.image, "group_id", "" + g.id));
        }
        return map("data", cells);
    }

    private Object homeListing(String type, int groupId) {
        if (type.equals("event")) {
            return eventList(sortedEvents(e -> e.categories.contains(groupId)), "No events in this group");
        }
        if (type.equals("place")) {
            return placeList(filter(data.places, p -> p.groupId == groupId), "No places in this group");
        }
        throw new Fail("Unknown listing type: " + type);
    }

    // ---- events ----

    private Object eventListing(Map<String, String> q) {
        if ("list".equals(q.get("event"))) {
            return eventList(sortedEvents(e -> true), "No events yet");
        }
        if ("trending".equals(q.get("event"))) {
            return eventList(sortedEvents(e -> e.trending), "No trending events");
        }
        Category c = category(need(q, "link_rewrite"), "event");
        return eventList(sortedEvents(e -> e.categories.contains(c.id)), "No " + c.name + " events");
    }

    private List<Event> sortedEvents(Predicate<Event> which) {
        List<Event> events = filter(data.events, which);
        events.sort(Comparator.comparingInt((Event e) -> e.dayOffset).thenComparing(e -> e.startTime));
        return events;
    }

    private Object eventList(List<Event> events, String whenNone) {
        if (events.isEmpty()) {
            throw new Fail(whenNone);
        }
        List<Object> items = new ArrayList<>();
        for (Event e : events) {
            items.add(map("event_id", "" + e.id, "event_name", e.name, "event_location", place(e.placeId).name,
                    "event_date", date(e.dayOffset), "event_start_time", e.startTime, "event_description", e.description,
                    "gallery_images", e.images.isEmpty() ? null : e.images.get(0), "category", categoryName(e.categories),
                    "place_id", "" + e.placeId));
        }
        return map("event_list", map("event_listing", items));
    }

    private Object eventDetail(Event e) {
        Place p = place(e.placeId);
        List<Object> images = new ArrayList<>();
        e.images.forEach(i -> images.add(map("image", i)));
        if (images.isEmpty()) {
            images.add(map("image", null));
        }
        return map("event_detail", map("event_name", e.name, "event_date", date(e.dayOffset), "event_start_time", e.startTime,
                "event_description", e.description, "event_location", p.name, "long_address", p.longAddress, "cost", e.cost,
                "phone", e.phone, "music", e.music, "cuisine", p.cuisine, "place_id", "" + p.id,
                "latitude", p.latitude, "longitude", p.longitude, "image_name_array", images));
    }

    private Object nearByEvents(double lat, double lon) {
        List<Event> events = sortedEvents(e -> distance(place(e.placeId), lat, lon) <= NEAR_BY_KM);
        events.sort(Comparator.comparingDouble(e -> distance(place(e.placeId), lat, lon)));
        return eventList(events, "No events within " + (int) NEAR_BY_KM + " km");
    }

    // ---- places ----

    private Object placeListing(Map<String, String> q) {
        if ("list".equals(q.get("places"))) {
            return placeList(data.places, "No places yet");
        }
        Category c = category(need(q, "link_rewrite"), "place");
        return placeList(filter(data.places, p -> p.categories.contains(c.id)), "No places in " + c.name);
    }

    private Object placeList(List<Place> places, String whenNone) {
        if (places.isEmpty()) {
            throw new Fail(whenNone);
        }
        List<Object> items = new ArrayList<>();
        for (Place p : places) {
            Double average = average(p.id);
            items.add(map("p_id", "" + p.id, "p_name", p.name, "p_address", p.address, "p_contact", p.contact,
                    "p_location", p.location, "p_music", p.music, "p_cuisine", p.cuisine, "p_tags", p.tags,
                    "p_date", date(-p.postedDaysAgo), "p_open_time", p.openTime, "p_close_time", p.closeTime,
                    "p_longitude", "" + p.longitude, "p_latitude", "" + p.latitude, "id", "" + p.id, "places_id", "" + p.id,
                    "places_image", p.images.isEmpty() ? null : p.images.get(0), "average", average == null ? null : decimal(average)));
        }
        return map("place_list", map("place_listing", items));
    }

    private Object placeDetail(Place p, String userId) {
        Rating own = data.ratings.stream().filter(r -> r.placeId == p.id && ("" + r.userId).equals(userId)).findFirst().orElse(null);
        Double average = average(p.id);
        List<Object> images = p.images.isEmpty() ? null
                : p.images.stream().map(i -> map("image", i)).collect(Collectors.toList());
        return map("place_detail", map("place_id", "" + p.id, "place_name", p.name, "place_address", p.address,
                "place_long_address", p.longAddress, "open_time", p.openTime, "close_time", p.closeTime, "music", p.music,
                "cuisine", p.cuisine, "cost", p.cost, "contact", p.contact == null ? "" : p.contact,
                "user_rating", own == null ? null : "" + Math.round(own.rating), "average", average == null ? "0" : decimal(average),
                "latitude", p.latitude, "longitude", p.longitude, "images", images));
    }

    private Object placeRating(User user, Place p, float rating) {
        data.ratings.removeIf(r -> r.userId == user.id && r.placeId == p.id);
        Rating r = new Rating();
        r.userId = user.id;
        r.placeId = p.id;
        r.rating = rating;
        data.ratings.add(r);
        return map("data", List.of(map("average", decimal(average(p.id)))));
    }

    private Double average(int placeId) {
        List<Rating> ratings = filter(data.ratings, r -> r.placeId == placeId);
        return ratings.isEmpty() ? null : ratings.stream().mapToDouble(r -> r.rating).average().getAsDouble();
    }

    private Object nearByPlaces(double lat, double lon) {
        List<Place> places = filter(data.places, p -> distance(p, lat, lon) <= NEAR_BY_KM);
        places.sort(Comparator.comparingDouble(p -> distance(p, lat, lon)));
        return placeList(places, "No places within " + (int) NEAR_BY_KM + " km");
    }

    /** Great-circle (haversine) distance in km. */
    private static double distance(Place p, double lat, double lon) {
        double dLat = Math.toRadians(p.latitude - lat);
        double dLon = Math.toRadians(p.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    // ---- artists ----

    private Object artistListing(Map<String, String> q) {
        List<Artist> artists;
        String whenNone;
        if ("list".equals(q.get("aritist"))) {
            artists = data.artists;
            whenNone = "No artists yet";
        } else {
            Category c = category(need(q, "link_rewrite"), "artist");
            artists = filter(data.artists, a -> a.categories.contains(c.id));
            whenNone = "No artists in " + c.name;
        }
        if (artists.isEmpty()) {
            throw new Fail(whenNone);
        }
        List<Object> items = new ArrayList<>();
        for (Artist a : artists) {
            Event next = nextEvent(a);
            items.add(map("artist_id", "" + a.id, "artist_name", a.name, "artist_soundcloud", a.soundcloud,
                    "artist_event", next == null ? null : next.name, "artist_picture", a.picture, "artist_info", a.info));
        }
        return map("artist_list", map("artist_listing", items));
    }

    private Object artistDetail(Artist a) {
        a.views++;
        Event next = nextEvent(a);
        List<Object> events = new ArrayList<>();
        for (Event e : sortedEvents(e -> e.artistId == a.id)) {
            events.add(map("event_id", "" + e.id, "event_name", e.name, "event_location", place(e.placeId).name,
                    "event_date", date(e.dayOffset), "event_description", e.description, "event_artist", a.name,
                    "artist_id", "" + a.id, "place_id", "" + e.placeId, "event_start_time", e.startTime,
                    "event_end_time", e.endTime, "type", "event", "category", categoryName(e.categories)));
        }
        return map("artist_detail", map("artist_id", "" + a.id, "artist_name", a.name, "artist_soundcloud", a.soundcloud,
                "artist_event", next == null ? null : next.name, "event_id", next == null ? null : "" + next.id,
                "artist_views", "" + a.views, "artist_picture", a.picture, "artist_info", a.info, "email", a.email,
                "phone", a.phone, "category", categoryName(a.categories)), "artist_event", events);
    }

    /** The artist's first event from today on, or null. */
    private Event nextEvent(Artist a) {
        return sortedEvents(e -> e.artistId == a.id && e.dayOffset >= 0).stream().findFirst().orElse(null);
    }

    // ---- search, feed, follows ----

    private Object search(String keyword) {
        List<Object> hits = new ArrayList<>();
        data.places.stream().filter(p -> p.name.toLowerCase().contains(keyword))
                .forEach(p -> hits.add(map("type", "place", "id", "" + p.id, "name", p.name)));
        data.events.stream().filter(e -> e.name.toLowerCase().contains(keyword))
                .forEach(e -> hits.add(map("type", "event", "id", "" + e.id, "name", e.name)));
        data.artists.stream().filter(a -> a.name.toLowerCase().contains(keyword))
                .forEach(a -> hits.add(map("type", "artist", "id", "" + a.id, "name", a.name)));
        data.users.stream().filter(u -> u.firstName.toLowerCase().contains(keyword) || u.userName.toLowerCase().contains(keyword))
                .forEach(u -> hits.add(map("type", "facebook".equals(u.signup) ? "facebook" : "email", "id", "" + u.id, "name", u.firstName)));
        return map("search_list", map("search_listing", hits.isEmpty() ? null : hits));
    }

    private Object feed(User user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Event e : data.events) {
            items.add(map("type", "event", "name", e.name, "image", e.images.isEmpty() ? null : e.images.get(0),
                    "date", date(-e.postedDaysAgo) + " " + e.postedTime));
        }
        for (Place p : data.places) {
            items.add(map("type", "place", "name", p.name, "image", p.images.isEmpty() ? null : p.images.get(0),
                    "date", date(-p.postedDaysAgo) + " " + p.postedTime));
        }
        if (items.isEmpty()) {
            throw new Fail("No feeds yet");
        }
        items.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("date")).reversed());
        return map("feed", map("feed_data", items));
    }

    private Object follow(String keyword, User user, int otherId, String answer) {
        String message;
        if (keyword.equals("artist")) {
            Artist a = artist(otherId);
            if (user.followArtists.contains(a.id)) {
                message = "You already follow " + a.name;
            } else {
                user.followArtists.add(a.id);
                message = "You are now following " + a.name;
            }
        } else if (keyword.equals("user")) {
            User other = user(otherId);
            Request pending = findRequest(other.id, user.id);
            if (pending != null) {
                data.requests.remove(pending);
                if ("yes".equals(answer)) {
                    if (!other.followUsers.contains(user.id)) {
                        other.followUsers.add(user.id);
                    }
                    message = "Request accepted: " + other.firstName + " now follows you";
                } else {
                    message = "Request from " + other.firstName + " declined";
                }
            } else if (other.id == user.id) {
                message = "You can't follow yourself";
            } else if (user.followUsers.contains(other.id)) {
                message = "You already follow " + other.firstName;
            } else if (findRequest(user.id, other.id) != null) {
                message = "Request already sent to " + other.firstName;
            } else {
                Request request = new Request();
                request.from = user.id;
                request.to = other.id;
                data.requests.add(request);
                message = "Follow request sent to " + other.firstName;
            }
        } else {
            throw new Fail("Unknown follow keyword: " + keyword);
        }
        return map("follow", map("follow", message));
    }

    private Request findRequest(int from, int to) {
        return data.requests.stream().filter(r -> r.from == from && r.to == to).findFirst().orElse(null);
    }

    private Object followData(User user) {
        List<Object> pending = new ArrayList<>();
        for (Request r : data.requests) {
            if (r.to == user.id) {
                User from = user(r.from);
                pending.add(map("id", "" + from.id, "first_name", from.firstName, "image", from.image));
            }
        }
        return map("data", pending, "count", pending.size());
    }

    private Object userDetails(User user) {
        List<Object> places = new ArrayList<>(), events = new ArrayList<>(), artists = new ArrayList<>(), users = new ArrayList<>();
        for (int id : user.followPlaces) {
            Place p = place(id);
            places.add(List.of(map("pf_place_id", "" + id, "p_name", p.name, "places_image", p.images.isEmpty() ? null : p.images.get(0),
                    "count", "" + followers(u -> u.followPlaces, id))));
        }
        for (int id : user.followEvents) {
            Event e = event(id);
            events.add(List.of(map("following_id", "" + id, "name", e.name, "image", e.images.isEmpty() ? null : e.images.get(0),
                    "count", "" + followers(u -> u.followEvents, id))));
        }
        for (int id : user.followArtists) {
            Artist a = artist(id);
            artists.add(List.of(map("af_artist_id", "" + id, "artist_name", a.name, "artist_picture", a.picture,
                    "count", "" + followers(u -> u.followArtists, id))));
        }
        for (int id : user.followUsers) {
            users.add(map("following_id", "" + id, "first_name", user(id).firstName, "image", user(id).image, "count", "" + followers(u -> u.followUsers, id)));
        }
        return map("user_details", List.of(map("id", "" + user.id, "first_name", user.firstName)),
                "place_list", places, "event_list", events, "artist_list", artists, "user_list", users);
    }

    private long followers(Function<User, List<Integer>> follows, int id) {
        return data.users.stream().filter(u -> follows.apply(u).contains(id)).count();
    }

    // ---- look-ups and helpers ----

    private User findUser(Predicate<User> which) {
        return data.users.stream().filter(which).findFirst().orElse(null);
    }

    private User user(int id) {
        User user = findUser(u -> u.id == id);
        if (user == null) {
            throw new Fail("Unknown user " + id);
        }
        return user;
    }

    private Place place(int id) {
        return data.places.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail("Unknown place " + id));
    }

    private Event event(int id) {
        return data.events.stream().filter(e -> e.id == id).findFirst().orElseThrow(() -> new Fail("Unknown event " + id));
    }

    private Artist artist(int id) {
        return data.artists.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Fail("Unknown artist " + id));
    }

    private Category category(String linkRewrite, String type) {
        return data.categories.stream().filter(c -> c.type.equals(type) && c.linkRewrite.equals(linkRewrite)).findFirst()
                .orElseThrow(() -> new Fail("Unknown " + type + " category: " + linkRewrite));
    }

    private String categoryName(List<Integer> ids) {
        return data.categories.stream().filter(c -> ids.contains(c.id)).map(c -> c.name).collect(Collectors.joining(", "));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> which) {
        return list.stream().filter(which).collect(Collectors.toCollection(ArrayList::new));
    }

    /** yyyy-MM-dd of today plus the given days. */
    private static String date(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** "4.5", "4", "3.67". */
    private static String decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static String need(Map<String, String> q, String key) {
        String value = q.get(key);
        if (blank(value)) {
            throw new Fail("Missing " + key);
        }
        return value;
    }

    private static int number(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(need(q, key).trim());
        } catch (NumberFormatException e) {
            throw new Fail("Not a number: " + key);
        }
    }

    private static double real(Map<String, String> q, String key) {
        try {
            return Double.parseDouble(need(q, key).trim());
        } catch (NumberFormatException e) {
            throw new Fail("Not a number: " + key);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
