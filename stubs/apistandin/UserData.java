// Stand-in for the app's REST API: per-user state (favourites, playlists, history, likes, comments, notifications, searches).
package apistandin;

import static apistandin.ApiServer.OPTIONAL;
import static apistandin.ApiServer.USER;
import static apistandin.ApiServer.err;
import static apistandin.ApiServer.m;
import static apistandin.ApiServer.ok;
import static apistandin.ApiServer.okMsg;
import static apistandin.ApiServer.page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** What each user did: marks, lists, histories, reactions and comments, kept in memory. */
class UserData {
    static final String[] LIKE_KINDS = {"thumb", "heart", "love", "smile", "sad"};

    static class Mine {
        final Map<String, List<Integer>> marks = new ConcurrentHashMap<>();
        final List<Integer> history = new CopyOnWriteArrayList<>(), played = new CopyOnWriteArrayList<>();
        final Map<Integer, Integer> seconds = new ConcurrentHashMap<>(), views = new ConcurrentHashMap<>();
        final List<Map<String, Object>> playlists = new CopyOnWriteArrayList<>(), spans = new CopyOnWriteArrayList<>(),
                searches = new CopyOnWriteArrayList<>();
        final List<Integer> readNotes = new CopyOnWriteArrayList<>(), removedNotes = new CopyOnWriteArrayList<>();
        final Map<String, String> settings = new ConcurrentHashMap<>(Map.of("new_video", "1", "new_post", "1", "reply_comment", "1", "auto_play", "1"));
    }

    final ApiServer s;
    final Map<Integer, Mine> mine = new ConcurrentHashMap<>();
    /** kind:id → user id → reaction (1 like / -1 dislike, or a like type for posts). */
    final Map<String, Map<Integer, Integer>> reactions = new ConcurrentHashMap<>();
    final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    final Map<Integer, Integer> plays = new ConcurrentHashMap<>();
    private int nextId = 1;

    UserData(ApiServer s) {
        this.s = s;
    }

    Mine of(Accounts.Account u) {
        return mine.computeIfAbsent(u.id, k -> new Mine());
    }

    synchronized int nextId() {
        return nextId++;
    }

    // ---- reads used by the catalogue

    boolean has(Accounts.Account u, String kind, int id) {
        return u != null && ids(u, kind).contains(id);
    }

    List<Integer> ids(Accounts.Account u, String kind) {
        return of(u).marks.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    int reaction(Accounts.Account u, String kind, int id) {
        return u == null ? 0 : reactions.getOrDefault(kind + ":" + id, Map.of()).getOrDefault(u.id, 0);
    }

    int count(String kind, int id, int value) {
        return (int) reactions.getOrDefault(kind + ":" + id, Map.of()).values().stream().filter(v -> v == value).count();
    }

    Map<String, Integer> likeKinds(String kind, int id) {
        Map<String, Integer> out = new LinkedHashMap<>();
        int total = 0;
        for (int i = 0; i < LIKE_KINDS.length; i++) {
            int c = count(kind, id, i + 1);
            out.put(LIKE_KINDS[i], c);
            total += c;
        }
        out.put("total", total);
        return out;
    }

    int views(Accounts.Account u, int id) {
        return u == null ? 0 : of(u).views.getOrDefault(id, 0);
    }

    int seconds(Accounts.Account u, int id) {
        return u == null ? 0 : of(u).seconds.getOrDefault(id, 0);
    }

    int plays(int audioId) {
        return plays.getOrDefault(audioId, 0);
    }

    List<Map<String, Object>> comments(String kind, int id) {
        return comments.stream().filter(c -> kind.equals(c.get("kind")) && id == (int) c.get("asset_id") && c.get("parent") == null)
                .collect(Collectors.toList());
    }

    List<Catalogue.Video> history(Accounts.Account u) {
        return Catalogue.reversed(of(u).history).stream().map(i -> s.cat.video(String.valueOf(i))).collect(Collectors.toList());
    }

    List<Catalogue.Audio> played(Accounts.Account u) {
        return Catalogue.reversed(of(u).played).stream().map(i -> s.cat.audio(String.valueOf(i))).collect(Collectors.toList());
    }

    void viewed(Accounts.Account u, int videoId) {
        if (u != null) {
            of(u).views.merge(videoId, 1, Integer::sum);
            touch(of(u).history, videoId);
        }
    }

    static void touch(List<Integer> list, int id) {
        list.remove(Integer.valueOf(id));
        list.add(id);
    }

    void searched(Accounts.Account u, String q) {
        of(u).searches.add(m("id", nextId(), "question", q, "translated_text", q, "created_at", Accounts.date(System.currentTimeMillis()),
                "date", Accounts.date(System.currentTimeMillis()).substring(0, 10)));
    }

    int unread(Accounts.Account u) {
        return (int) s.cat.d.notifications.stream().filter(n -> !of(u).readNotes.contains(n.id) && !of(u).removedNotes.contains(n.id)).count();
    }

    /**
     * Q&A search (FeedResponse): the matching question, its answer as a text item, then the posts and
     * videos it points to, as feed items. Questions that hold the whole query come first; word
     * matches are used only when there is none.
     */
    Object answer(Accounts.Account u, String search, String translated, boolean record) {
        List<Catalogue.Question> qs = Catalogue.where(s.cat.d.questions, q -> Catalogue.contains(search, q.question, q.hindi)
                || translated != null && Catalogue.contains(translated, q.question, q.hindi));
        if (qs.isEmpty()) {
            qs = Catalogue.where(s.cat.d.questions, q -> Catalogue.matches(search, q.question, q.hindi)
                    || translated != null && Catalogue.matches(translated, q.question, q.hindi));
        }
        if (record && !search.isBlank()) {
            searched(u, search);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Catalogue.Question q : qs) {
            data.add(m("id", q.id, "title", q.question, "slug", "answer-" + q.id, "description", q.answer, "post_asset_type_id", 4,
                    "content_type", 1, "created_at", "2024-06-01 00:00:00", "post_time", "2024-06-01 00:00:00",
                    "like", likeKinds("answer", q.id), "isLike", m("status", reaction(u, "answer", q.id) != 0, "like_type", reaction(u, "answer", q.id))));
            q.posts.forEach(i -> data.add(s.cat.post(Catalogue.find(s.cat.d.posts, p -> p.id == i), u)));
            for (Catalogue.Video v : s.cat.byIds(q.videos)) {
                Map<String, Object> vj = s.cat.video(v, u);
                data.add(m("id", v.id, "title", v.title, "slug", v.slug, "description", v.description, "thumbnail_image", vj.get("thumbnail_image"),
                        "poster_image", vj.get("poster_image"), "hls_playlist_url", vj.get("hls_playlist_url"), "post_asset_type_id", 1,
                        "content_type", "short".equals(v.kind) ? 2 : 1, "is_shorts", vj.get("is_shorts"), "is_premium", v.premium, "asset", vj));
            }
        }
        return m("data", data, "question", qs.isEmpty() ? search : qs.get(0).question,
                "translated_text", qs.isEmpty() ? (translated == null ? search : translated) : qs.get(0).hindi);
    }

    // ---- shapes

    Map<String, Object> playlistJson(Accounts.Account u, Map<String, Object> p, String videoId) {
        @SuppressWarnings("unchecked")
        List<Integer> items = (List<Integer>) p.get("items");
        boolean audio = "audio".equals(p.get("type"));
        String img = items.isEmpty() ? s.cat.media("playlist-empty.png")
                : audio ? (String) s.cat.song(s.cat.audio(String.valueOf(items.get(0))), u).get("album_thumbnail")
                : s.cat.media("video-" + s.cat.video(String.valueOf(items.get(0))).slug + ".png");
        return m("_id", String.valueOf(p.get("id")), "id", p.get("id"), "name", p.get("name"), "playlist_name", p.get("name"),
                "slug", "playlist-" + p.get("id"), "playlist_slug", "playlist-" + p.get("id"), "user_id", String.valueOf(u.id),
                "is_active", 1, "is_admin", 0, "created_at", p.get("created_at"), "type", p.get("type"),
                "is_added", videoId != null && items.stream().anyMatch(i -> String.valueOf(i).equals(videoId)) ? 1 : 0,
                "video_count", audio ? 0 : items.size(), "audio_count", audio ? items.size() : 0, "playlist_videos_count", items.size(),
                "playlist_audios_count", String.valueOf(items.size()), "poster_image", img, "playlist_image", img, "playlist_thumbnail", img,
                "thumbnail_image", img);
    }

    Map<String, Object> playlist(Accounts.Account u, String id) {
        return Catalogue.find(of(u).playlists, p -> String.valueOf(p.get("id")).equals(id));
    }

    /** A comment; its replies as a list (Comments) or as a paginator (Data, ReplyList, VideoCommentData). */
    Map<String, Object> comment(Map<String, Object> c, Accounts.Account u, boolean replyList) {
        Accounts.Account by = Catalogue.find(s.acc.accounts, a -> a.id == (int) c.get("customer_id"));
        Map<String, Object> customer = m("id", by.id, "name", by.name, "profile_picture", by.photo, "email", by.email);
        int id = (int) c.get("id");
        List<Map<String, Object>> replies = comments.stream().filter(r -> Integer.valueOf(id).equals(r.get("parent")))
                .map(r -> comment(r, u, replyList)).collect(Collectors.toList());
        int likes = count("comment", id, 1);
        boolean mine = reaction(u, "comment", id) != 0;
        return m("_id", String.valueOf(id), "id", id, "comment", c.get("comment"), "created_at", c.get("created_at"),
                "customer_id", by.id, "user_type", "customer", "is_active", 1, "customer", customer, "customer_details", customer,
                "name", by.name, "like", m("like_count", likes, "is_like", mine), "like_count", likes, "like_status", mine,
                "reply_comment", replyList ? replies : page(replies, 1, 50), "reply_count", replies.size(), "asset_id", c.get("asset_id"),
                "parent_id", c.get("parent"));
    }

    private Object addComment(ApiServer.Req r, String kind, int assetId, String text, String parent) {
        if (text == null || text.isBlank()) {
            return err(422, "The comment field is required.");
        }
        Integer parentId = parent == null || parent.isEmpty() || "0".equals(parent) ? null : Integer.valueOf(parent);
        if (parentId != null && comments.stream().noneMatch(c -> parentId.equals(c.get("id")))) {
            return err(404, "No such comment.");
        }
        Map<String, Object> c = m("id", nextId(), "kind", kind, "asset_id", assetId, "customer_id", r.user.id, "comment", text.trim(),
                "parent", parentId, "created_at", Accounts.date(System.currentTimeMillis()));
        comments.add(c);
        return okMsg("Comment posted.", comment(c, r.user, false));
    }

    /** asset_type as the app sends it: 1 post, 2 photo, 3 and 4 a comment. */
    static String kindOf(int assetType) {
        switch (assetType) {
            case 2:
                return "photo";
            case 3:
            case 4:
                return "comment";
            default:
                return "post";
        }
    }

    private Object toggle(ApiServer.Req r, String kind, Integer id, boolean add, String what) {
        if (id == null) {
            return err(404, "No such " + what + ".");
        }
        List<Integer> list = ids(r.user, kind);
        if (add && !list.contains(id)) {
            list.add(id);
        } else if (!add) {
            list.remove(id);
        }
        return okMsg(add ? "Added to favourites." : "Removed from favourites.", m("is_favourite", add ? 1 : 0, "id", id));
    }

    private Integer videoId(String key) {
        Catalogue.Video v = key == null ? null : s.cat.video(key);
        return v == null ? null : v.id;
    }

    private Integer albumId(String key) {
        Catalogue.Album a = key == null ? null : s.cat.album(key);
        return a == null ? null : a.id;
    }

    private Object react(ApiServer.Req r, String kind, int id, int value) {
        Map<Integer, Integer> map = reactions.computeIfAbsent(kind + ":" + id, k -> new ConcurrentHashMap<>());
        if (value == 0 || Integer.valueOf(value).equals(map.get(r.user.id))) {
            map.remove(r.user.id);
        } else {
            map.put(r.user.id, value);
        }
        return okMsg(map.containsKey(r.user.id) ? "Saved." : "Removed.", m("like_type", map.getOrDefault(r.user.id, 0),
                "like", likeKinds(kind, id), "like_count", count(kind, id, 1), "dislike_count", count(kind, id, -1)));
    }

    private List<Map<String, Object>> notes(Accounts.Account u) {
        return s.cat.d.notifications.stream().filter(n -> !of(u).removedNotes.contains(n.id)).map(n -> {
            boolean post = n.type.contains("post");
            Catalogue.Video v = post || n.target == 0 ? null : s.cat.video(String.valueOf(n.target));
            return m("id", n.id, "_id", String.valueOf(n.id), "type", n.type, "title", n.title, "content", n.message,
                    "type_id", n.target, "post_id", post ? n.target : 0, "video", v == null ? null : s.cat.video(v, u),
                    "read_at", of(u).readNotes.contains(n.id) ? "2024-06-01 00:00:00" : null, "date", "2024-06-01 00:00:00",
                    "created_at", "2024-06-01 00:00:00", "poster_image", s.cat.media("notification-" + n.id + ".png"));
        }).collect(Collectors.toList());
    }

    private Object noteAction(ApiServer.Req r, String id, boolean remove) {
        Catalogue.Named n = Catalogue.find(s.cat.d.notifications, x -> String.valueOf(x.id).equals(id));
        if (n == null) {
            return err(404, "No such notification.");
        }
        touch(remove ? of(r.user).removedNotes : of(r.user).readNotes, n.id);
        return okMsg(remove ? "Notification removed." : "Notification read.", m("notification_count", unread(r.user)));
    }

    // ---- endpoints

    void routes() {
        String ua = "useractions/api/v2/";
        // history, durations, chart
        s.on("POST", "analytics/api/v2/videoanalytics", USER, r -> {
            Integer id = videoId(r.p("video_slug"));
            if (id == null) {
                return err(404, "No such video.");
            }
            touch(of(r.user).history, id);
            of(r.user).seconds.put(id, (int) r.d("seconds", 0));
            return okMsg("Saved.", m("seconds", of(r.user).seconds.get(id)));
        });
        s.on("POST", "analytics/api/v2/watched-duration", USER, r -> {
            double start = r.d("start_time", 0), end = r.d("end_time", 0);
            if (end < start) {
                return err(422, "The end time is before the start time.");
            }
            long day = System.currentTimeMillis() / 1000;
            of(r.user).spans.add(m("date", Accounts.date(System.currentTimeMillis()).substring(0, 10), "seconds", end - start, "at", day));
            return okMsg("Saved.", null);
        });
        s.on("GET", "analytics/api/v2/customer-analytics", USER, r -> {
            Map<String, Double> byDay = new LinkedHashMap<>();
            for (Map<String, Object> span : of(r.user).spans) {
                byDay.merge((String) span.get("date"), (Double) span.get("seconds"), Double::sum);
            }
            // The last seven days, today first, in minutes (ChartActivity compares items 0 and 1 as today and yesterday).
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String day = Accounts.date(System.currentTimeMillis() - i * Accounts.DAY).substring(0, 10);
                items.add(m("date", day, "duration", String.format(Locale.ROOT, "%.1f", byDay.getOrDefault(day, 0.0) / 60)));
            }
            return ok(m("analytics", m("video_watched_time", items, "show_analytics", true)));
        });
        s.on("POST", "medias/api/v2/clear_recent_view", USER, r -> {
            String id = r.p("video_id", "");
            if (id.isEmpty()) {
                of(r.user).history.clear();
            } else {
                Integer vid = videoId(id);
                if (vid == null) {
                    return err(404, "No such video.");
                }
                of(r.user).history.remove(vid);
            }
            return okMsg("History cleared.", null);
        });
        s.on("POST", "medias/api/v2/audio-play-history", USER, r -> {
            Catalogue.Audio a = r.p("audio") == null ? null : s.cat.audio(r.p("audio"));
            if (a == null) {
                return err(404, "No such audio.");
            }
            touch(of(r.user).played, a.id);
            plays.merge(a.id, 1, Integer::sum);
            return okMsg("Saved.", m("play_count", plays(a.id)));
        });
        s.on("POST", "users/api/v2/audio/activity", USER, r -> {
            Catalogue.Audio a = r.p("audio_id") == null ? null : s.cat.audio(r.p("audio_id"));
            if (a == null) {
                return err(404, "No such audio.");
            }
            of(r.user).seconds.put(-a.id, r.i("seconds", 0));
            return okMsg("Saved.", m("activity", m("audio_id", a.id, "customer_id", r.user.id, "seconds", String.valueOf(r.i("seconds", 0)))));
        });
        s.on("GET", "medias/api/v2/my_page", USER, r -> ok(m("recent", s.cat.homeRow(r, "recent", 1),
                "recent_audio", m("category_name", "Recently played", "data", s.cat.songs(played(r.user), r.user)),
                "favourite_categories", s.cat.homeRow(r, "my_favourite_category", 1), "statistics", s.acc.statistics(r.user))));
        // favourites
        s.on("GET", ua + "favourite", USER, r -> ok(page(s.cat.videos(Catalogue.reversed(ids(r.user, "video")).stream()
                .map(i -> s.cat.video(String.valueOf(i))).collect(Collectors.toList()), r.user), r.page(), Catalogue.PER_PAGE)));
        s.on("POST", ua + "favourite", USER, r -> toggle(r, "video", videoId(r.p("video_slug")), true, "video"));
        s.on("PUT", ua + "favourite", USER, r -> toggle(r, "video", videoId(r.p("video_slug")), false, "video"));
        s.on("POST", "album-favourite", USER, r -> toggle(r, "album", albumId(r.p("slug")), true, "album"));
        s.on("PUT", "album-favourite", USER, r -> toggle(r, "album", albumId(r.p("slug")), false, "album"));
        s.on("POST", ua + "favourite-album", USER, r -> toggle(r, "album", albumId(r.p("album_slug")), true, "album"));
        s.on("DELETE", ua + "favourite-album", USER, r -> toggle(r, "album", albumId(r.p("album_slug")), false, "album"));
        s.on("GET", ua + "favourite-album", USER, r -> ok(page(Catalogue.reversed(ids(r.user, "album")).stream()
                .map(i -> s.cat.album(s.cat.album(String.valueOf(i)), r.user, false)).collect(Collectors.toList()), r.page(), Catalogue.PER_PAGE)));
        s.on("POST", "users/api/v2/favourite-categories", USER, r -> toggle(r, "category",
                s.cat.cat(r.p("category_id", "")) == null ? null : s.cat.cat(r.p("category_id")).id, true, "category"));
        s.on("DELETE", "users/api/v2/favourite-categories", USER, r -> toggle(r, "category",
                s.cat.cat(r.p("category_id", "")) == null ? null : s.cat.cat(r.p("category_id")).id, false, "category"));
        s.on("POST", ua + "playlists", USER, r -> toggle(r, "playlist", Catalogue.find(s.cat.d.curated_playlists,
                p -> String.valueOf(p.id).equals(r.p("playlist_id", r.p("playlist_slug", "")))) == null ? null : r.i("playlist_id", r.i("playlist_slug", 0)), true, "playlist"));
        s.on("PUT", ua + "playlists", USER, r -> toggle(r, "playlist", Catalogue.find(s.cat.d.curated_playlists,
                p -> String.valueOf(p.id).equals(r.p("playlist_id", r.p("playlist_slug", "")))) == null ? null : r.i("playlist_id", r.i("playlist_slug", 0)), false, "playlist"));
        // likes
        s.on("POST", ua + "like", USER, r -> videoId(r.p("video_id")) == null ? err(404, "No such video.")
                : react(r, "video", videoId(r.p("video_id")), r.i("status", 1) == 0 ? 0 : 1));
        s.on("POST", ua + "dislike", USER, r -> videoId(r.p("video_id")) == null ? err(404, "No such video.")
                : react(r, "video", videoId(r.p("video_id")), r.i("status", 1) == 0 ? 0 : -1));
        s.on("POST", ua + "asset-like", USER, r -> react(r, kindOf(r.i("asset_type", 1)), r.i("asset_id", 0), r.i("like_type", 0)));
        s.on("POST", "users/api/v2/like_answer", USER, r -> Catalogue.find(s.cat.d.questions, q -> String.valueOf(q.id).equals(r.p("answer_id"))) == null
                ? err(404, "No such answer.") : react(r, "answer", r.i("answer_id", 0), r.i("status", 0) == 1 ? 1 : r.i("status", 0) == 2 ? -1 : 0));
        // comments
        s.on("POST", ua + "asset-comment", USER, r -> addComment(r, kindOf(r.i("asset_type", 1)), r.i("asset_id", 0), r.p("comment"), r.p("parent_id")));
        s.on("GET", "medias/api/v2/comments/{id}", OPTIONAL, r -> ok(page(Catalogue.reversed(comments(kindOf(r.i("asset_type", 1)), r.i("id", 0)))
                .stream().map(c -> comment(c, r.user, true)).collect(Collectors.toList()), r.page(), Catalogue.PER_PAGE)));
        s.on("POST", ua + "videoComments", USER, r -> videoId(r.p("video_id")) == null ? err(404, "No such video.")
                : addComment(r, "video", videoId(r.p("video_id")), r.p("comment"), r.p("parent_id")));
        s.on("GET", ua + "getvideoComments", OPTIONAL, r -> ok(m("comments", page(Catalogue.reversed(comments("video", r.i("video_id", 0)))
                .stream().map(c -> comment(c, r.user, false)).collect(Collectors.toList()), r.page(), Catalogue.PER_PAGE))));
        s.on("GET", "medias/api/v2/video_comments/{videoId}", OPTIONAL, r -> {
            Map<String, Object> res = ok(null);
            res.put("data", page(Catalogue.reversed(comments("video", r.i("videoId", 0))).stream().map(c -> comment(c, r.user, false))
                    .collect(Collectors.toList()), r.page(), Catalogue.PER_PAGE));
            return res;
        });
        s.on("DELETE", ua + "videoComments/{commentId}", USER, r -> {
            Map<String, Object> c = Catalogue.find(comments, x -> String.valueOf(x.get("id")).equals(r.p("commentId")));
            if (c == null) {
                return err(404, "No such comment.");
            }
            if ((int) c.get("customer_id") != r.user.id) {
                return err(403, "This comment is not yours.");
            }
            comments.removeIf(x -> x == c || c.get("id").equals(x.get("parent")));
            return okMsg("Comment deleted.", null);
        });
        s.on("GET", ua + "replyComments/{comment_id}", OPTIONAL, r -> {
            Map<String, Object> c = Catalogue.find(comments, x -> String.valueOf(x.get("id")).equals(r.p("comment_id")));
            if (c == null) {
                return err(404, "No such comment.");
            }
            Map<String, Object> j = comment(c, r.user, false);
            j.put("reply_comment", page(comments.stream().filter(x -> c.get("id").equals(x.get("parent"))).map(x -> comment(x, r.user, false))
                    .collect(Collectors.toList()), r.page(), Catalogue.PER_PAGE));
            return ok(m("reply_list", j));
        });
        s.on("POST", "videoQuestions", USER, r -> {
            Integer vid = videoId(r.p("video_id"));
            if (vid == null) {
                return err(404, "No such video.");
            }
            if (r.p("question") != null) {
                if (r.p("question").isBlank()) {
                    return err(422, "The question field is required.");
                }
                Map<String, Object> q = m("id", nextId(), "kind", "question", "asset_id", vid, "customer_id", r.user.id,
                        "comment", r.p("question").trim(), "parent", null, "created_at", Accounts.date(System.currentTimeMillis()));
                comments.add(q);
                return okMsg("Question sent.", comment(q, r.user, false));
            }
            List<Map<String, Object>> qs = new ArrayList<>();
            s.cat.d.questions_on_video.stream().filter(q -> q.video == vid).forEach(q -> qs.add(m("question", q.question, "comment", q.answer)));
            comments("question", vid).forEach(c -> qs.add(m("id", c.get("id"), "question", c.get("comment"), "comment", "", "created_at", c.get("created_at"))));
            return ok(m("comments", page(qs, r.page(), Catalogue.PER_PAGE)));
        });
        // user playlists
        s.on("POST", ua + "create_playlist", USER, r -> {
            String type = r.p("playlist_type", "video");
            String item = "audio".equals(type) ? r.p("audio") : r.p("videos");
            Map<String, Object> p = r.p("id") == null ? null : playlist(r.user, r.p("id"));
            if (r.p("id") != null && p == null) {
                return err(404, "No such playlist.");
            }
            Map<String, Object> renamed = p;
            if (p == null || item == null || item.isEmpty()) {
                if (r.p("name", "").isBlank()) {
                    return err(422, "The name field is required.");
                }
                String name = r.p("name").trim();
                if (of(r.user).playlists.stream().anyMatch(x -> x != renamed && name.equalsIgnoreCase((String) x.get("name")) && type.equals(x.get("type")))) {
                    return err(422, "A playlist with this name exists.");
                }
            }
            if (p == null) {
                p = m("id", nextId(), "name", r.p("name").trim(), "type", type, "items", new CopyOnWriteArrayList<Integer>(),
                        "created_at", Accounts.date(System.currentTimeMillis()));
                of(r.user).playlists.add(p);
            } else if (item == null || item.isEmpty()) {
                p.put("name", r.p("name").trim());
            }
            if (item != null && !item.isEmpty()) {
                Integer id = "audio".equals(type) ? (s.cat.audio(item) == null ? null : s.cat.audio(item).id) : videoId(item);
                if (id == null) {
                    return err(404, "No such " + type + ".");
                }
                @SuppressWarnings("unchecked")
                List<Integer> items = (List<Integer>) p.get("items");
                if (items.contains(id)) {
                    return err(422, "Already in this playlist.");
                }
                items.add(id);
            }
            return okMsg("Playlist saved.", m("my_playlist", page(List.of(playlistJson(r.user, p, item)), 1, Catalogue.PER_PAGE)));
        });
        s.on("GET", ua + "create_playlist", USER, r -> {
            String type = r.p("playlist_type", "video");
            String item = "audio".equals(type) ? r.p("audio_id") : r.p("video_id");
            List<Map<String, Object>> list = of(r.user).playlists.stream().filter(p -> type.equals(p.get("type")))
                    .map(p -> playlistJson(r.user, p, item)).collect(Collectors.toList());
            return ok(m("my_playlist", page(list, r.page(), Catalogue.PER_PAGE)));
        });
        s.on("DELETE", ua + "create_playlist", USER, r -> {
            Map<String, Object> p = playlist(r.user, r.p("playlist_id", ""));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            if (r.p("audio_id") != null) {
                Catalogue.Audio a = s.cat.audio(r.p("audio_id"));
                if (a == null || !((List<?>) p.get("items")).remove(Integer.valueOf(a.id))) {
                    return err(404, "Not in this playlist.");
                }
                return okMsg("Removed from the playlist.", null);
            }
            of(r.user).playlists.remove(p);
            return okMsg("Playlist deleted.", null);
        });
        s.on("GET", ua + "create_playlist_videos", USER, r -> {
            Map<String, Object> p = playlist(r.user, r.p("playlist_id", ""));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            @SuppressWarnings("unchecked")
            List<Integer> items = new ArrayList<>((List<Integer>) p.get("items"));
            boolean audio = "audio".equals(p.get("type"));
            List<Map<String, Object>> rows = audio ? s.cat.audioRows(items, r.user) : s.cat.videoRows(items, p.get("id"), r.user);
            String item = audio ? "audio" : "video";
            rows = Catalogue.sorted(rows, r.p("sort_by"), x -> String.valueOf(((Map<?, ?>) x.get(item)).get(audio ? "name" : "title")),
                    x -> String.valueOf(((Map<?, ?>) x.get(item)).get("created_at")));
            Map<String, Object> pg = page(rows, r.page(), Catalogue.PER_PAGE);
            return ok(m(audio ? "playlist_audios" : "playlist_videos", pg, "playlist_info", playlistJson(r.user, p, null),
                    "playlist_videos_total_count", items.size()));
        });
        s.on("DELETE", ua + "create_playlist_videos", USER, r -> {
            Map<String, Object> p = playlist(r.user, r.p("playlist_id", ""));
            Integer vid = videoId(r.p("video_id"));
            if (p == null || vid == null || !((List<?>) p.get("items")).remove(vid)) {
                return err(404, "Not in this playlist.");
            }
            return okMsg("Removed from the playlist.", null);
        });
        s.on("POST", ua + "update_playlist_order", USER, r -> {
            Map<String, Object> p = playlist(r.user, r.p("playlist_id", ""));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            @SuppressWarnings("unchecked")
            List<Integer> items = (List<Integer>) p.get("items");
            // the app's orders run down the list (the first shown has the highest), so order o is index size-1-o
            int from = items.size() - 1 - r.i("old_index", -1), to = items.size() - 1 - r.i("new_index", -1);
            if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
                return err(422, "The index is out of range.");
            }
            synchronized (items) {
                items.add(to, items.remove(from));
            }
            return okMsg("Order saved.", m("items", items));
        });
        s.on("GET", ua + "playlists/video-playlists/{video_id}", USER, r -> {
            String vid = r.p("video_id");
            return ok(Catalogue.row("playlist", "Playlists", "playlist", of(r.user).playlists.stream().filter(p -> "video".equals(p.get("type")))
                    .map(p -> playlistJson(r.user, p, vid)).collect(Collectors.toList()), r.page()));
        });
        // notifications
        String n = "notifications/api/v2/";
        s.on("GET", n + "notifications", USER, r -> ok(page(notes(r.user), r.page(), Catalogue.PER_PAGE, "statistics", s.acc.statistics(r.user))));
        s.on("GET", n + "notification/read/{id}", USER, r -> noteAction(r, r.p("id"), false));
        s.on("POST", n + "notification/isRead", USER, r -> {
            if (r.p("id") != null) {
                return noteAction(r, r.p("id"), false);
            }
            s.cat.d.notifications.forEach(x -> touch(of(r.user).readNotes, x.id));
            return okMsg("All read.", m("notification_count", 0));
        });
        s.on("GET", n + "notification/remove/{id}", USER, r -> noteAction(r, r.p("id"), true));
        s.on("GET", n + "notification/remove_all", USER, r -> {
            s.cat.d.notifications.forEach(x -> touch(of(r.user).removedNotes, x.id));
            return okMsg("Notifications cleared.", m("notification_count", 0));
        });
        s.on("POST", n + "notification/settings", USER, r -> {
            Map<String, String> st = of(r.user).settings;
            for (String k : List.of("new_video", "new_post", "reply_comment", "auto_play")) {
                if (r.p(k) != null) {
                    st.put(k, r.p(k));
                }
            }
            Map<String, Object> j = new LinkedHashMap<>(st);
            j.put("is_subscribed", s.acc.subscribed(r.user) ? "1" : "0");
            return ok(m("notification_setting", j, "auto_play", Integer.parseInt(st.get("auto_play"))));
        });
        // searches
        s.on("GET", "users/api/v2/search-history", USER, r -> {
            Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
            for (Map<String, Object> h : Catalogue.reversed(of(r.user).searches)) {
                byDate.computeIfAbsent((String) h.get("date"), k -> new ArrayList<>()).add(h);
            }
            return ok(byDate.entrySet().stream().map(e -> m("date", e.getKey(), "records", e.getValue(), "total", e.getValue().size()))
                    .collect(Collectors.toList()));
        });
        s.on("GET", "users/api/v2/question-answer-history/{historyId}", USER, r -> {
            Map<String, Object> h = Catalogue.find(of(r.user).searches, x -> String.valueOf(x.get("id")).equals(r.p("historyId")));
            return h == null ? err(404, "No such search.") : ok(answer(r.user, (String) h.get("question"), null, false));
        });
    }
}
