// Stand-in for the app's REST API: the catalogue (read from catalogue.json) and the endpoints that browse it.
package apistandin;

import static apistandin.ApiServer.OPTIONAL;
import static apistandin.ApiServer.USER;
import static apistandin.ApiServer.err;
import static apistandin.ApiServer.m;
import static apistandin.ApiServer.ok;
import static apistandin.ApiServer.page;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The shipped catalogue and the JSON shapes of its items, with the caller's own marks (favourite, like, seconds). */
class Catalogue {
    static final int PER_PAGE = 10;

    static class Named {
        int id, video, target, plan;
        String name, title, code, slug, description, type, message, question, answer;
        List<Named> states = new ArrayList<>();
    }

    static class Cat {
        int id, parent, web_series, shorts;
        String title, slug;
        List<Integer> videos = new ArrayList<>();
    }

    static class Video {
        int id, category, genre, series, season, premium, duration, content_type;
        String title, slug, kind, presenter, created, description, start;
        double price;
        int views;
    }

    static class Series {
        int id, category, genre;
        String title, slug, starring, description;
    }

    static class Album {
        int id, artist, book;
        String name, slug, genre, language, created, description;
    }

    static class Audio {
        int id, album, duration;
        String title, slug;
        List<List<String>> lyrics = new ArrayList<>();
    }

    static class Playlist {
        int id, shorts;
        String name, slug;
        List<Integer> videos = new ArrayList<>(), audios = new ArrayList<>();
    }

    static class Post {
        int id, type, album, video, audio, content_type;
        String title, description, created;
    }

    static class PhotoAlbum {
        int id;
        String title, slug;
        List<Named> photos = new ArrayList<>();
    }

    static class Question {
        int id;
        String question, hindi, answer;
        List<Integer> posts = new ArrayList<>(), videos = new ArrayList<>();
    }

    static class Plan {
        int id, type, amount;
        String name, slug, duration, is_free, description;
    }

    static class Data {
        Map<String, String> version_code, translations;
        List<Named> languages, philosophies, preachers, countries, genres, cast, questions_on_video,
                banners, artists, books, notifications, coupons;
        List<Cat> categories;
        List<Series> series;
        List<Video> videos;
        List<Playlist> curated_playlists, radio_playlists;
        List<Album> albums;
        List<Audio> audios;
        List<Post> posts;
        List<PhotoAlbum> photo_albums;
        List<Question> questions;
        List<Plan> plans;
        int free_minutes_audio_limit;
    }

    final Data d;
    final String base;
    ApiServer s;
    /** When the radio went on air: the stand-in's start. */
    private final long onAir = System.currentTimeMillis();

    Catalogue(String base) {
        this.base = base;
        try (Reader r = new InputStreamReader(Catalogue.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            d = ApiServer.GSON.fromJson(r, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("apistandin/catalogue.json not on the class path", e);
        }
    }

    /**
     * The radio stream (media/radio.wav, where the radio setting points) plays the first radio playlist
     * round and round, each song for its duration, from when the stand-in went on air: the title now playing.
     */
    String radioNowPlaying() {
        List<Audio> songs = d.radio_playlists.get(0).audios.stream().map(id -> audio(String.valueOf(id))).collect(Collectors.toList());
        long second = (System.currentTimeMillis() - onAir) / 1000 % songs.stream().mapToLong(a -> a.duration).sum();
        for (Audio a : songs) {
            if (second < a.duration) {
                return a.title;
            }
            second -= a.duration;
        }
        throw new IllegalStateException("unreachable");
    }

    // ---- look-ups

    String media(String name) {
        return base + "media/" + name;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    Video video(String idOrSlug) {
        return find(d.videos, v -> String.valueOf(v.id).equals(idOrSlug) || v.slug.equals(idOrSlug));
    }

    Cat cat(String idOrSlug) {
        return find(d.categories, c -> String.valueOf(c.id).equals(idOrSlug) || c.slug.equals(idOrSlug));
    }

    Album album(String idOrSlug) {
        return find(d.albums, a -> String.valueOf(a.id).equals(idOrSlug) || a.slug.equals(idOrSlug));
    }

    Audio audio(String idOrSlug) {
        return find(d.audios, a -> String.valueOf(a.id).equals(idOrSlug) || a.slug.equals(idOrSlug));
    }

    Series series(String idOrSlug) {
        return find(d.series, x -> String.valueOf(x.id).equals(idOrSlug) || x.slug.equals(idOrSlug));
    }

    Named named(List<Named> list, int id) {
        return find(list, n -> n.id == id);
    }

    List<Cat> children(int parent) {
        return where(d.categories, c -> c.parent == parent);
    }

    /** The category and all below it. */
    List<Integer> subtree(int id) {
        List<Integer> out = new ArrayList<>(List.of(id));
        for (Cat c : children(id)) {
            out.addAll(subtree(c.id));
        }
        return out;
    }

    /** A video of the category: one of its subtree's or one it lists (the playlist category lists the curated playlists' videos). */
    boolean holds(Cat c, Video v) {
        return subtree(c.id).contains(v.category) || c.videos.contains(v.id);
    }

    List<Video> kind(String... kinds) {
        List<String> k = List.of(kinds);
        return where(d.videos, v -> k.contains(v.kind));
    }

    static boolean matches(String q, String... texts) {
        if (q == null || q.isBlank() || contains(q, texts)) {
            return true;
        }
        String needle = q.toLowerCase(Locale.ROOT).trim();
        for (String word : needle.split("\\s+")) {
            for (String t : texts) {
                if (word.length() > 2 && t != null && t.toLowerCase(Locale.ROOT).contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether one of the texts holds the whole query. */
    static boolean contains(String q, String... texts) {
        String needle = q.toLowerCase(Locale.ROOT).trim();
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    static String hms(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- JSON shapes

    Map<String, Object> category(Cat c, Accounts.Account u) {
        List<Cat> kids = children(c.id);
        Map<String, Object> j = m("id", c.id, "title", c.title, "name", c.title, "slug", c.slug,
                "image_url", media("category-" + c.slug + ".png"), "is_web_series", c.web_series, "is_shorts", c.shorts,
                "is_favourite", s.ud.has(u, "category", c.id) ? 1 : 0, "is_leaf_category", kids.isEmpty() ? 1 : 0,
                "level", String.valueOf(c.parent == 0 ? 0 : 1), "type", "category", "category_order", c.id,
                "video_count", where(d.videos, v -> holds(c, v)).size());
        j.put("child_category", kids.stream().map(k -> category(k, u)).collect(Collectors.toList()));
        return j;
    }

    /** A video in the union of the names the video models read (HomePageData, VideoDetails, PlaylistVideos, ...). */
    Map<String, Object> video(Video v, Accounts.Account u) {
        Cat c = cat(String.valueOf(v.category));
        Named genre = named(d.genres, v.genre);
        boolean isShort = "short".equals(v.kind);
        String thumb = media("video-" + v.slug + ".png");
        Map<String, Object> cj = m("id", c.id, "title", c.title, "slug", c.slug, "image_url", media("category-" + c.slug + ".png"));
        Map<String, Object> j = m("id", v.id, "video_id", String.valueOf(v.id), "title", v.title, "slug", v.slug,
                "description", v.description, "short_description", v.description,
                "thumbnail_image", thumb, "poster_image", thumb, "selected_thumb", thumb, "image_url", thumb,
                "banner_url", thumb, "mob_banner_url", thumb, "sprite_image", thumb,
                "hls_playlist_url", media("video-" + v.slug + ".m3u8"), "video_duration", hms(v.duration),
                "is_premium", v.premium, "is_live", "live".equals(v.kind) ? 1 : 0, "is_shorts", isShort ? 1 : 0,
                "is_web_series", "episode".equals(v.kind) ? 1 : 0, "type", isShort ? "shorts" : "video",
                "is_favourite", s.ud.has(u, "video", v.id) ? 1 : 0,
                "is_like", s.ud.reaction(u, "video", v.id) == 1 ? 1 : 0, "is_dislike", s.ud.reaction(u, "video", v.id) == -1 ? 1 : 0,
                "like_count", s.ud.count("video", v.id, 1), "dislike_count", s.ud.count("video", v.id, -1),
                "view_count", v.views, "global_video_view_count", v.views, "customer_video_view_count", s.ud.views(u, v.id),
                "comments_count", s.ud.comments("video", v.id).size(), "qa_count", where(d.questions_on_video, q -> q.video == v.id).size(),
                "created_at", v.created + " 00:00:00", "published_on", v.created,
                "scheduledStartTime", v.start != null ? v.start : v.created + " 00:00:00",
                "video_category_name", c.title, "genre_name", genre == null ? "" : genre.name,
                "genre", genre == null ? null : m("id", genre.id, "name", genre.name),
                "season_name", v.season > 0 ? "Season " + v.season : "", "presenter", v.presenter, "starring", v.presenter,
                "passphrase", passphrase(), "is_embed", 0, "embed_url", "", "auto_play", 1,
                "is_subscribed", s.acc.subscribed(u) ? 1 : 0, "is_restricted", 0, "price", v.price,
                "seconds", String.valueOf(s.ud.seconds(u, v.id)), "pdf", "", "word", "", "mp3", "",
                "subtitle", m("base_url", base + "media/", "subtitle_list", List.of(m("language", "English", "url", "video-" + v.slug + ".vtt"))),
                "video_documents", new ArrayList<>(), "video_categories", List.of(cj), "categories", List.of(cj),
                "collection", m("id", c.id, "name", c.title, "slug", c.slug, "order", c.id),
                "videos", m("id", String.valueOf(v.id), "slug", v.slug, "poster_image", thumb, "is_shorts", isShort ? 1 : 0),
                "count", 1);
        Map<String, Object> bought = s.acc.purchase(u, v.id);
        if (bought != null) {
            j.put("video_payment_transactions", bought);
        }
        return j;
    }

    /**
     * The players read a pass phrase that they decrypt (AES/CBC/PKCS5 with the app's key and IV, hex
     * text) into the hex of a timestamp: the stand-in sends the current epoch seconds so encrypted.
     */
    static String passphrase() {
        StringBuilder plain = new StringBuilder();
        for (char ch : String.valueOf(System.currentTimeMillis() / 1000).toCharArray()) {
            plain.append(String.format("%02x", (int) ch));
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(bytes("2f0b9eccb4044a1a3ece294b92a3f183694ce061edb445db3dddc78367dc2e7a"), "AES"),
                    new javax.crypto.spec.IvParameterSpec(bytes("a32b97d84acba36667c7709de74fa510")));
            StringBuilder b = new StringBuilder();
            for (byte x : cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    List<Map<String, Object>> videos(List<Video> list, Accounts.Account u) {
        return list.stream().map(v -> video(v, u)).collect(Collectors.toList());
    }

    /** A titled, paged row of items (HomePageResponse: category_id/name/type + paginator). */
    static Map<String, Object> row(String type, String name, Object id, List<?> items, int page) {
        return page(items, page, PER_PAGE, "category_id", id == null ? type : String.valueOf(id), "category_name", name, "category_type", type);
    }

    Map<String, Object> song(Audio a, Accounts.Account u) {
        Album al = album(String.valueOf(a.album));
        Named artist = named(d.artists, al.artist);
        String thumb = media("album-" + al.slug + ".png");
        return m("id", a.id, "name", a.title, "title", a.title, "audio_title", a.title, "slug", a.slug, "audio_slug", a.slug,
                "audio_url", media("audio-" + a.slug + ".wav"), "hls_playlist_url", media("audio-" + a.slug + ".wav"),
                "album_id", al.id, "album_title", al.name, "album_name", al.name, "album_slug", al.slug,
                "album_thumb", thumb, "album_thumbnail", thumb, "audio_thumbnail", thumb, "image_url", thumb, "thumbnail_image", thumb,
                "artist", artist.name, "artist_name", artist.name, "artist_slug", artist.slug,
                "duration", a.duration, "audio_duration", hms(a.duration), "is_favourite", s.ud.has(u, "audio", a.id) ? 1 : 0,
                "is_lyrics", a.lyrics.isEmpty() ? 0 : 1, "is_radio", where(d.radio_playlists, p -> p.audios.contains(a.id)).isEmpty() ? 0 : 1,
                "play_count", s.ud.plays(a.id), "order", a.id, "is_active", 1, "type", "audio", "created_at", al.created + " 00:00:00");
    }

    List<Map<String, Object>> songs(List<Audio> list, Accounts.Account u) {
        return list.stream().map(a -> song(a, u)).collect(Collectors.toList());
    }

    /** An album, also readable as a Song row (id, name, album_thumb, artist) by the browse lists. */
    Map<String, Object> album(Album al, Accounts.Account u, boolean tracks) {
        Named artist = named(d.artists, al.artist);
        String thumb = media("album-" + al.slug + ".png");
        Map<String, Object> j = m("id", al.id, "album_name", al.name, "name", al.name, "title", al.name, "slug", al.slug,
                "audio_slug", al.slug, "artist_name", artist.name, "artist", artist.name, "artist_slug", artist.slug,
                "album_description", al.description, "description", al.description, "album_thumbnail", thumb,
                "album_thumb", thumb, "image_url", thumb, "thumbnail_image", thumb, "language", al.language, "genre", al.genre,
                "is_favourite", s.ud.has(u, "album", al.id) ? 1 : 0, "created_at", al.created + " 00:00:00",
                "album_release_date", al.created, "album_id", al.id, "album_title", al.name, "type", "album",
                "play_count", where(d.audios, a -> a.album == al.id).stream().mapToInt(a -> s.ud.plays(a.id)).sum());
        if (tracks) {
            j.put("album_tracks", songs(where(d.audios, a -> a.album == al.id), u));
        }
        return j;
    }

    Map<String, Object> playlistInfo(Playlist p, Accounts.Account u, int page) {
        String img = media("playlist-" + p.slug + ".png");
        Map<String, Object> j = m("id", p.id, "_id", String.valueOf(p.id), "is_admin", 1, "name", p.name, "playlist_name", p.name, "title", p.name, "slug", p.slug,
                "playlist_slug", p.slug, "playlist_image", img, "playlist_thumbnail", img, "thumbnail_image", img,
                "poster_image", img, "image_url", img, "is_shorts", p.shorts, "playlist_order", p.id, "is_active", 1,
                "created_at", "2024-01-01 00:00:00", "playlist_release_date", "2024-01-01", "type", "playlist",
                "playlist_videos_count", p.videos.size(), "video_count", String.valueOf(p.videos.size()),
                "playlist_audios_count", String.valueOf(p.audios.size()), "is_favourite", s.ud.has(u, "playlist", p.id) ? 1 : 0);
        if (!p.videos.isEmpty()) {
            j.put("playlist_videos", row("playlist", p.name, p.id, videos(byIds(p.videos), u), page));
        }
        if (!p.audios.isEmpty()) {
            j.put("playlist_tracks", songs(p.audios.stream().map(i -> audio(String.valueOf(i))).collect(Collectors.toList()), u));
        }
        return j;
    }

    /** Playlist rows as PlaylistVideoData (id, playlist_id, video_order counting down the list, video). */
    List<Map<String, Object>> videoRows(List<Integer> ids, Object playlistId, Accounts.Account u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            rows.add(m("id", String.valueOf(i + 1), "playlist_id", String.valueOf(playlistId), "video_order", ids.size() - 1 - i, "video_id", ids.get(i),
                    "video", video(video(String.valueOf(ids.get(i))), u)));
        }
        return rows;
    }

    /** Playlist rows as DataAudio (audio_id, audio_order counting down the list, audio). */
    List<Map<String, Object>> audioRows(List<Integer> ids, Accounts.Account u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            rows.add(m("audio_id", String.valueOf(ids.get(i)), "audio_order", ids.size() - 1 - i, "audio", song(audio(String.valueOf(ids.get(i))), u)));
        }
        return rows;
    }

    List<Video> byIds(List<Integer> ids) {
        return ids.stream().map(i -> video(String.valueOf(i))).collect(Collectors.toList());
    }

    Map<String, Object> post(Post p, Accounts.Account u) {
        String img = media("post-" + p.id + ".png");
        Map<String, Object> asset = null;
        if (p.video > 0) {
            asset = video(video(String.valueOf(p.video)), u);
        } else if (p.audio > 0) {
            asset = song(audio(String.valueOf(p.audio)), u);
        } else if (p.album > 0) {
            asset = photoAlbum(find(d.photo_albums, a -> a.id == p.album), u);
        }
        Map<String, Integer> likes = s.ud.likeKinds("post", p.id);
        int mine = s.ud.reaction(u, "post", p.id);
        return m("id", p.id, "title", p.title, "slug", "post-" + p.id, "description", p.description,
                "thumbnail_image", img, "poster_image", img, "profile_photo", media("profile-admin.png"),
                "post_time", p.created, "created_at", p.created, "post_pin", 0, "post_year", Integer.parseInt(p.created.substring(0, 4)),
                "post_asset_type_id", p.type, "content_type", p.content_type == 0 ? 1 : p.content_type, "album_id", p.album,
                "is_shorts", p.content_type == 2 ? 1 : 0, "is_premium", 0, "is_new", 0, "is_story", 0, "is_embed", 0,
                "hls_playlist_url", asset == null ? "" : asset.get("hls_playlist_url"), "external_url", "",
                "view_count", 0, "like_count", likes.get("total"), "comment_count", s.ud.comments("post", p.id).size(),
                "comment", s.ud.comments("post", p.id).size(), "share", 0, "like", likes,
                "isLike", m("status", mine != 0, "like_type", mine), "is_like", mine, "asset", asset,
                "english", m("id", 1, "name", p.title), "hindi", m("id", 2, "name", p.title));
    }

    Map<String, Object> photo(PhotoAlbum a, Named ph, Accounts.Account u) {
        String url = media("photo-" + ph.id + ".png");
        return m("id", ph.id, "photo_title", ph.title, "title", ph.title, "photo_description", a.title, "photo_url", url,
                "photo_thumbnail", url, "slug", "photo-" + ph.id, "created_at", "2024-06-02 09:00:00", "sequence", String.valueOf(ph.id),
                "album_id", a.id, "like", s.ud.likeKinds("photo", ph.id), "is_like", s.ud.reaction(u, "photo", ph.id),
                "isLike", m("status", s.ud.reaction(u, "photo", ph.id) != 0, "like_type", s.ud.reaction(u, "photo", ph.id)),
                "comment", s.ud.comments("photo", ph.id).size(), "share", 0, "short_link", "");
    }

    Map<String, Object> photoAlbum(PhotoAlbum a, Accounts.Account u) {
        String img = media("photo-" + a.photos.get(0).id + ".png");
        return m("id", a.id, "title", a.title, "album_title", a.title, "album_name", a.title, "slug", a.slug,
                "album_thumbnail", img, "thumbnail_image", img, "album_description", a.title, "photo_count", a.photos.size());
    }

    List<Map<String, Object>> allPhotos(Accounts.Account u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (PhotoAlbum a : d.photo_albums) {
            for (Named ph : a.photos) {
                out.add(photo(a, ph, u));
            }
        }
        return out;
    }

    Map<String, Object> question(Question q) {
        return m("id", q.id, "question", q.question, "user_question", q.question, "title", q.question,
                "translated_question", q.hindi, "translated_text", q.hindi, "answer", q.answer, "description", q.answer,
                "photoURL", media("question-" + q.id + ".png"), "photo_url", media("question-" + q.id + ".png"));
    }

    // ---- endpoints

    void routes(ApiServer s) {
        this.s = s;
        String v2 = "medias/api/v2/";
        s.on("GET", v2 + "category_list", OPTIONAL, r -> ok(m("category_list",
                children(0).stream().map(c -> category(c, r.user)).collect(Collectors.toList()))));
        s.on("GET", v2 + "home_category_videos_lv2", OPTIONAL, r -> {
            Cat c = cat(r.p("category", ""));
            if (c == null) {
                return err(404, "No such category.");
            }
            List<Map<String, Object>> main = sections(c, r.user);
            return ok(m("categories", category(c, r.user), "category_videos", main, "main", main,
                    "sub_categories", subCategory(c, r.user, 1), "recommended_category_videos", recommended(c, r.user)));
        });
        s.on("GET", v2 + "home_category_videos_lv3", OPTIONAL, r -> {
            Cat c = cat(r.p("category", ""));
            if (c == null) {
                return err(404, "No such category.");
            }
            // main[0] is the whole category, its videos sorted and paged: what the detail screen lists.
            List<Video> all = sort(where(d.videos, v -> holds(c, v)), r.p("sort_by"));
            Map<String, Object> whole = subCategory(c, r.user, r.page());
            whole.put("video_list", row("category", c.title, c.id, videos(all, r.user), r.page()));
            List<Map<String, Object>> main = sections(c, r.user);
            return ok(m("main", List.of(whole), "sub_categories", subCategory(c, r.user, 1), "more_category_videos", subCategory(c, r.user, r.page()),
                    "category_videos", main, "categories", category(c, r.user), "total_section", main.size(),
                    "genre_videos", genreRows(all, r.user), "recent", row("recent", c.title, c.id, videos(all, r.user), r.page()),
                    "web_series", String.valueOf(c.web_series), "recommended_category_videos", recommended(c, r.user)));
        });
        s.on("GET", v2 + "more_category_videos", OPTIONAL, r -> {
            Cat c = cat(r.p("category", ""));
            List<Video> list = c == null ? kind("video", "episode", "short") : where(d.videos, v -> holds(c, v));
            if (r.p("genre") != null) {
                list = where(list, v -> String.valueOf(v.genre).equals(r.p("genre")));
            }
            if ("recent".equals(r.p("type")) && r.user != null) {
                list = s.ud.history(r.user);
            }
            Map<String, Object> rowj = row(r.p("type", "category"), c == null ? "Videos" : c.title, c == null ? null : c.id, videos(list, r.user), r.page());
            Map<String, Object> res = new LinkedHashMap<>(rowj);
            res.put("more_category_videos", m("id", c == null ? 0 : c.id, "name", rowj.get("category_name"), "title", rowj.get("category_name"),
                    "type", rowj.get("category_type"), "data", rowj.get("data"), "video_list", rowj));
            res.put("recent", rowj);
            return ok(res);
        });
        s.on("GET", v2 + "childWebseries/{childWebSeriesCategory}", OPTIONAL, r -> {
            Cat c = cat(r.p("childWebSeriesCategory"));
            List<Series> list = c == null ? d.series : where(d.series, x -> subtree(c.id).contains(x.category));
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(page(list.stream().map(this::seriesJson).collect(Collectors.toList()), r.page(), PER_PAGE, "category_name", c == null ? "Series" : c.title));
            return ok(m("main_webseries", rows, "genre_webseries", genreSeries(list)));
        });
        s.on("GET", v2 + "more_child_webseries", OPTIONAL, r -> {
            List<Series> list = where(d.series, x -> r.p("genre") == null || String.valueOf(x.genre).equals(r.p("genre")));
            Map<String, Object> g = genreSeries(list).isEmpty() ? m("id", 0, "name", "", "series_list", page(List.of(), 1, PER_PAGE))
                    : genreSeries(list).get(0);
            g.put("series_list", page(list.stream().map(this::seriesJson).collect(Collectors.toList()), r.page(), PER_PAGE));
            return ok(m("more_webseries", g));
        });
        s.on("GET", v2 + "webseries/{webseriesId}", OPTIONAL, r -> {
            Series x = series(r.p("webseriesId"));
            if (x == null) {
                return err(404, "No such web series.");
            }
            List<Video> eps = where(d.videos, v -> v.series == x.id);
            int first = eps.stream().mapToInt(v -> v.season).min().orElse(1);
            return ok(m("webseries_info", m("webseries_detail", seriesJson(x)), "seasons", seasons(eps),
                    "related", row("season", "Season " + first, first, videos(where(eps, v -> v.season == first), r.user), 1)));
        });
        s.on("GET", v2 + "webseason_videos/{slug}/{season}", OPTIONAL, r -> seasonRows(r));
        s.on("GET", v2 + "season_videos/{slug}/{season}", OPTIONAL, r -> seasonRows(r));
        s.on("GET", v2 + "videos/{video_id}/{slug}", OPTIONAL, r -> detail(r, r.p("video_id"), r.p("slug")));
        s.on("GET", v2 + "watchvideo/{video_id}", OPTIONAL, r -> {
            Video v = video(r.p("video_id"));
            if (v != null) {
                v.views++;
                s.ud.viewed(r.user, v.id);
            }
            return detail(r, r.p("video_id"), r.p("playlist_id"));
        });
        s.on("GET", v2 + "video/cast/{videoId}", OPTIONAL, r -> ok(m("cast_info", where(d.cast, c -> String.valueOf(c.video).equals(r.p("videoId")))
                .stream().map(c -> m("artist_name", c.name, "name", c.name, "description", c.description,
                        "artist_image", media("artist-" + c.name.replace(' ', '-') + ".png"), "url_link", media("artist-" + c.name.replace(' ', '-') + ".png")))
                .collect(Collectors.toList()))));
        s.on("POST", v2 + "videosRelatedTrending", OPTIONAL, r -> {
            Video v = video(r.p("video_id", r.p("slug", r.p("id", ""))));
            List<Video> list = v == null ? kind("short") : where(d.videos, x -> x.kind.equals(v.kind) && x.id != v.id);
            return ok(row("related", "Related", v == null ? null : v.id, videos(list, r.user), r.page()));
        });
        s.on("GET", v2 + "homepagedshboard", OPTIONAL, r -> home(r));
        s.on("GET", v2 + "home_more", OPTIONAL, r -> ok(homeRow(r, r.p("type", "new"), r.page())));
        s.on("GET", v2 + "shorts_more", OPTIONAL, r -> {
            String type = r.p("type", "all_shorts");
            List<Video> shorts = sort(kind("short"), type.contains("popular") ? "popular" : "new");
            Map<String, Object> rowj = row(type, "Shorts", type, videos(shorts, r.user), r.page());
            Map<String, Object> res = new LinkedHashMap<>(rowj);
            res.put("shorts", rowj);
            res.put("more_shorts", rowj);
            return ok(res);
        });
        s.on("GET", v2 + "shorts_page", OPTIONAL, r -> {
            List<Map<String, Object>> all = videos(kind("short"), r.user);
            return ok(m("shorts_content", List.of(row("all_shorts", "Shorts", "all_shorts", all, 1)),
                    "new_shorts", row("new_shorts", "New shorts", "new_shorts", videos(sort(kind("short"), "new"), r.user), 1),
                    "popular_shorts", row("popular_shorts", "Popular shorts", "popular_shorts", videos(sort(kind("short"), "popular"), r.user), 1)));
        });
        s.on("GET", v2 + "get_story_banner", OPTIONAL, r -> ok(m("banner_new", row("banner", "Stories", "banner", videos(kind("short"), r.user), 1))));
        s.on("GET", v2 + "story_section", OPTIONAL, r -> {
            List<Map<String, Object>> all = videos(kind("short"), r.user);
            Map<String, Object> more = row(r.p("type", "story"), "Stories", r.p("type", "story"), all, r.page());
            return ok(m("allStory", more, "newStory", more, "popularStory", more, "story", more));
        });
        s.on("GET", v2 + "livevideos", OPTIONAL, r -> live(r));
        s.on("GET", v2 + "getLivevideos", OPTIONAL, r -> live(r));
        s.on("GET", v2 + "live_more_videos", OPTIONAL, r -> ok(m("upcoming_live_videos",
                row("upcoming", "Upcoming", "upcoming", videos(kind("upcoming"), r.user), r.page()))));
        s.on("GET", v2 + "browse_admin_playlist", OPTIONAL, r -> ok(m("playlists",
                row("playlist", "Playlists", "playlist", d.curated_playlists.stream().map(p -> playlistInfo(p, r.user, 1)).collect(Collectors.toList()), r.page()))));
        s.on("GET", v2 + "playlist_detail/{playlistId}", OPTIONAL, r -> {
            Playlist p = find(d.curated_playlists, x -> String.valueOf(x.id).equals(r.p("playlistId")));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            Map<String, Object> info = playlistInfo(p, r.user, r.page());
            return ok(m("playlist_info", info, "playlist_videos_total_count", p.videos.size()));
        });
        s.on("POST", v2 + "common_playlists", OPTIONAL, r -> {
            List<Map<String, Object>> list = d.curated_playlists.stream().map(p -> playlistInfo(p, r.user, 1)).collect(Collectors.toList());
            list.forEach(p -> p.remove("playlist_videos"));
            return ok(m("my_playlist", page(list, r.page(), PER_PAGE), "playlists", row("playlist", "Playlists", "playlist", list, r.page())));
        });
        s.on("POST", v2 + "common_playlist_videos", OPTIONAL, r -> {
            Playlist p = find(d.curated_playlists, x -> String.valueOf(x.id).equals(r.p("playlist_id")));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            return ok(m("playlist_videos", page(videoRows(p.videos, p.id, r.user), r.page(), PER_PAGE), "playlist_info", playlistInfo(p, r.user, r.page()),
                    "playlist_videos_total_count", p.videos.size()));
        });
        // audio
        s.on("GET", v2 + "audio_home_page", OPTIONAL, r -> audioHome(r));
        s.on("GET", v2 + "album", OPTIONAL, r -> {
            Album al = album(r.p("slug", ""));
            if (al == null) {
                return err(404, "No such album.");
            }
            Map<String, Object> info = album(al, r.user, true);
            List<Map<String, Object>> related = where(d.albums, x -> x.id != al.id && x.artist == al.artist).stream()
                    .map(x -> album(x, r.user, false)).collect(Collectors.toList());
            return ok(m("album_info", info, "related_albums", m("data", related)));
        });
        s.on("GET", v2 + "album/{audio_id}", OPTIONAL, r -> {
            Audio a = audio(r.p("audio_id"));
            return a == null ? err(404, "No such audio.") : ok(s.ud.has(r.user, "album", a.album) ? 1 : 0);
        });
        s.on("GET", v2 + "browse", OPTIONAL, r -> ok(m("browse_data", m("album_data", albumPage(r, r.p("search"), List.of(), List.of(), List.of())))));
        s.on("POST", v2 + "browse", OPTIONAL, r -> ok(m("browse_data", m("album_data",
                albumPage(r, r.p("search"), r.all("genre[]"), r.all("artist[]"), r.all("album[]"))))));
        s.on("GET", v2 + "search-data", OPTIONAL, r -> ok(m("genre", d.albums.stream().map(a -> a.genre).distinct().collect(Collectors.toList()),
                "artist", d.artists.stream().map(a -> a.name).collect(Collectors.toList()),
                "album", d.albums.stream().map(a -> a.name).collect(Collectors.toList()),
                "types", List.of("Albums", "Songs"), "radio_title", d.radio_playlists.get(0).name)));
        s.on("POST", "search/elastic/search/audio", OPTIONAL, r -> {
            List<Audio> list = where(d.audios, a -> {
                Album al = album(String.valueOf(a.album));
                Named ar = named(d.artists, al.artist);
                return matches(r.p("search"), a.title, al.name, ar.name)
                        && (r.p("genre") == null || r.p("genre").isEmpty() || al.genre.equalsIgnoreCase(r.p("genre"))
                            || al.language.equalsIgnoreCase(r.p("genre")) || named(d.books, al.book).title.equalsIgnoreCase(r.p("genre")))
                        && (r.p("artist") == null || r.p("artist").isEmpty() || ar.name.equalsIgnoreCase(r.p("artist")))
                        && (r.p("album") == null || r.p("album").isEmpty() || al.name.equalsIgnoreCase(r.p("album")));
            });
            list = sorted(list, r.p("sort_by"), a -> a.title, a -> album(String.valueOf(a.album)).created);
            return ok(m("audios", page(songs(list, r.user), r.page(), PER_PAGE)));
        });
        s.on("GET", v2 + "playlist_browse", OPTIONAL, r -> ok(m("playlists", row("radio", "Radio", "radio",
                d.radio_playlists.stream().map(p -> playlistInfo(p, r.user, 1)).collect(Collectors.toList()), r.page()),
                "radio_title", "Radio", "data", d.radio_playlists.stream().map(p -> playlistInfo(p, r.user, 1)).collect(Collectors.toList()))));
        s.on("GET", v2 + "playlists_details", OPTIONAL, r -> {
            Playlist p = find(d.radio_playlists, x -> x.slug.equals(r.p("slug")) || String.valueOf(x.id).equals(r.p("slug")));
            if (p == null) {
                return err(404, "No such playlist.");
            }
            Map<String, Object> info = playlistInfo(p, r.user, 1);
            return ok(m("playlist_info", info, "radio_title", p.name, "playlist_audios", page(audioRows(p.audios, r.user), 1, PER_PAGE)));
        });
        s.on("GET", v2 + "more_playlist_audio", OPTIONAL, r -> {
            Playlist p = find(d.radio_playlists, x -> x.slug.equals(r.p("slug")));
            return ok(m("playlist_audios", page(p == null ? List.of() : audioRows(p.audios, r.user), r.page(), PER_PAGE)));
        });
        s.on("GET", v2 + "get-audio-lyrics", OPTIONAL, r -> {
            Audio a = audio(r.p("audio", ""));
            if (a == null) {
                return err(404, "No such audio.");
            }
            Album al = album(String.valueOf(a.album));
            Named book = named(d.books, al.book);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (List<String> l : a.lyrics) {
                lines.add(m("line_text", l.get(0), "line_meaning", l.size() > 1 ? l.get(1) : ""));
            }
            return ok(List.of(m("book_title", book.title, "keertan_number", String.valueOf(a.id), "page_number", a.id,
                    "madhuri_name", al.name, "lyrics", lines)));
        });
        // social
        s.on("GET", v2 + "social_media_data", OPTIONAL, r -> {
            List<Map<String, Object>> items = videos(r.i("ytShort", 0) == 1 ? kind("short") : kind("video", "episode"), r.user);
            Map<String, Object> pg = page(items, r.page(), PER_PAGE);
            pg.put("youtube_data", m("id", 0, "name", "Videos", "title", "Videos", "type", "youtube", "data", pg.get("data")));
            return ok(pg);
        });
        s.on("GET", v2 + "post", OPTIONAL, r -> {
            List<Post> list = where(d.posts, p -> (r.p("post_type") == null || p.type == r.i("post_type", 0))
                    && (r.p("content_type") == null || r.i("content_type", 0) == 0 || Math.max(1, p.content_type) == r.i("content_type", 0)));
            List<Map<String, Object>> items = list.stream().map(p -> post(p, r.user)).collect(Collectors.toList());
            Map<String, Object> pg = page(items, r.page(), PER_PAGE);
            pg.put("most_popular", items.stream().filter(p -> p.get("asset") != null).map(p -> p.get("asset")).collect(Collectors.toList()));
            return ok(pg);
        });
        s.on("GET", "search/elastic/search/post", OPTIONAL, r -> ok(page(where(d.posts, p -> String.valueOf(p.id).equals(r.p("q")) || matches(r.p("q"), p.title, p.description))
                .stream().map(p -> post(p, r.user)).collect(Collectors.toList()), r.page(), PER_PAGE)));
        s.on("GET", v2 + "photo", OPTIONAL, r -> ok(m("photo", page(allPhotos(r.user), r.page(), PER_PAGE),
                "album", m("data", d.photo_albums.stream().map(a -> photoAlbum(a, r.user)).collect(Collectors.toList()), "album_header_title", "Albums"))));
        s.on("GET", v2 + "albums", OPTIONAL, r -> ok(page(d.photo_albums.stream().map(a -> photoAlbum(a, r.user)).collect(Collectors.toList()), r.page(), PER_PAGE)));
        s.on("GET", v2 + "photo-album/{id}", OPTIONAL, r -> {
            PhotoAlbum a = find(d.photo_albums, x -> String.valueOf(x.id).equals(r.p("id")));
            return a == null ? err(404, "No such album.") : ok(photoPage(r, a));
        });
        s.on("GET", v2 + "post-album/{id}", OPTIONAL, r -> {
            Post p = find(d.posts, x -> String.valueOf(x.id).equals(r.p("id")) && x.album > 0);
            if (p == null) {
                return err(404, "No such photo post.");
            }
            Map<String, Object> pg = photoPage(r, find(d.photo_albums, x -> x.id == p.album));
            Map<String, Object> pj = post(p, r.user);
            pj.put("asset", null);
            pg.put("post", pj);
            return ok(pg);
        });
        // search
        s.on("GET", "search/elastic/search", OPTIONAL, r -> {
            List<Video> list = where(d.videos, v -> matches(r.p("q"), v.title, v.description, v.presenter));
            if (r.user != null && r.p("q") != null && !r.p("q").isBlank()) {
                s.ud.searched(r.user, r.p("q"));
            }
            List<Map<String, Object>> hits = videos(list, r.user);
            // Search hits name the video per language ("english", "hindi"); the data has one title.
            hits.forEach(j -> {
                Map<String, Object> name = m("id", j.get("id"), "name", j.get("title"));
                j.put("english", name);
                j.put("hindi", name);
            });
            return ok(page(hits, r.page(), PER_PAGE));
        });
        s.on("GET", "search/elastic/search/question-answer", OPTIONAL, r -> ok(m("data", where(d.questions, q -> matches(r.p("q"), q.question, q.hindi))
                .stream().map(this::question).collect(Collectors.toList()))));
        s.on("GET", v2 + "question-answer-loader", OPTIONAL, r -> ok(d.questions.stream().map(this::question).collect(Collectors.toList())));
        s.on("GET", "users/api/v2/related_question", USER, r -> ok(d.questions.stream().map(this::question).collect(Collectors.toList())));
        s.on("GET", "users/api/v2/get_hindi_translation", OPTIONAL, r -> {
            String text = r.p("english_text", "");
            for (Map.Entry<String, String> e : d.translations.entrySet()) {
                text = text.replaceAll("(?i)\\b" + e.getKey() + "\\b", e.getValue());
            }
            return ok(text);
        });
        s.on("GET", "users/api/v2/question-answer-search", USER, r -> ok(s.ud.answer(r.user, r.p("search", ""), r.p("translatedQuery"), true)));
    }

    // ---- composite answers

    /**
     * Orders by the app's sort_by values: alphabet_asc / alphabet_desc by title, published_asc /
     * published_desc by date; "new" is newest first and "popular" most viewed first (videos only).
     */
    static <T> List<T> sorted(List<T> list, String sortBy, Function<T, String> title, Function<T, String> date) {
        List<T> out = new ArrayList<>(list);
        String by = sortBy == null ? "" : sortBy.toLowerCase(Locale.ROOT);
        if (by.startsWith("alphabet")) {
            out.sort(Comparator.comparing(title));
        } else if (by.startsWith("published") || by.equals("new")) {
            out.sort(Comparator.comparing(date));
        }
        if (by.endsWith("_desc") || by.equals("new")) {
            Collections.reverse(out);
        }
        return out;
    }

    private List<Video> sort(List<Video> list, String sortBy) {
        if ("popular".equals(sortBy)) {
            List<Video> out = new ArrayList<>(list);
            out.sort(Comparator.comparingInt((Video v) -> v.views).reversed());
            return out;
        }
        return sorted(list, sortBy, v -> v.title, v -> v.created);
    }

    /**
     * A category section (SubCategoryData): its videos under video_list; its child categories (a web
     * series category: its series) under data and child_category.
     */
    Map<String, Object> subCategory(Cat c, Accounts.Account u, int page) {
        List<Video> list = where(d.videos, v -> holds(c, v));
        Map<String, Object> rowj = row("category", c.title, c.id, videos(list, u), page);
        List<Map<String, Object>> kids = c.web_series == 1
                ? where(d.series, x -> subtree(c.id).contains(x.category)).stream().map(x -> {
                    Map<String, Object> j = seriesJson(x);
                    j.put("webseries_detail", seriesJson(x));
                    return j;
                }).collect(Collectors.toList())
                : children(c.id).stream().map(k -> category(k, u)).collect(Collectors.toList());
        return m("id", c.id, "name", c.title, "title", c.title, "type", c.web_series == 1 ? "webseries" : "category",
                "is_web_series", c.web_series, "data", kids, "child_category", kids, "video_list", rowj);
    }

    /** The sections of a category page: one per sub-category, or the category itself when it has none. */
    List<Map<String, Object>> sections(Cat c, Accounts.Account u) {
        List<Cat> kids = children(c.id);
        return (kids.isEmpty() ? List.of(c) : kids).stream().map(k -> subCategory(k, u, 1)).collect(Collectors.toList());
    }

    /** Videos of the category that the user has not watched yet. */
    Map<String, Object> recommended(Cat c, Accounts.Account u) {
        List<Video> list = where(d.videos, v -> holds(c, v)
                && (u == null || s.ud.history(u).stream().noneMatch(h -> h.id == v.id)));
        Map<String, Object> rowj = row("recommended", "Recommended", c.id, videos(list, u), 1);
        return m("id", c.id, "name", "Recommended", "title", "Recommended", "type", "recommended", "is_web_series", c.web_series,
                "data", rowj.get("data"), "video_list", rowj);
    }

    private List<Map<String, Object>> genreRows(List<Video> list, Accounts.Account u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named g : d.genres) {
            List<Video> in = where(list, v -> v.genre == g.id);
            if (!in.isEmpty()) {
                Map<String, Object> rowj = row("genre", g.name, g.id, videos(in, u), 1);
                out.add(m("id", g.id, "name", g.name, "title", g.name, "type", "genre", "data", rowj.get("data"), "video_list", rowj));
            }
        }
        return out;
    }

    Map<String, Object> seriesJson(Series x) {
        Named g = named(d.genres, x.genre);
        String img = media("series-" + x.slug + ".png");
        return m("id", x.id, "title", x.title, "slug", x.slug, "description", x.description, "thumbnail_image", img,
                "poster_image", img, "selected_thumb", img, "starring", x.starring, "genre_id", x.genre, "parent_category_id", x.category,
                "created_at", "2024-04-01 00:00:00", "genre", m("id", g.id, "name", g.name), "is_web_series", 1, "type", "webseries");
    }

    private List<Map<String, Object>> genreSeries(List<Series> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named g : d.genres) {
            List<Map<String, Object>> in = where(list, x -> x.genre == g.id).stream().map(this::seriesJson).collect(Collectors.toList());
            if (!in.isEmpty()) {
                out.add(m("id", g.id, "name", g.name, "series_list", page(in, 1, PER_PAGE)));
            }
        }
        return out;
    }

    private List<Map<String, Object>> seasons(List<Video> eps) {
        return eps.stream().map(v -> v.season).distinct().sorted()
                .map(n -> m("id", n, "title", "Season " + n, "name", "Season " + n, "slug", String.valueOf(n)))
                .collect(Collectors.toList());
    }

    private Object seasonRows(ApiServer.Req r) {
        String key = r.p("slug");
        Series x = series(key);
        Video v = video(key);
        int sid = x != null ? x.id : v != null ? v.series : -1;
        int season = r.i("season", 1);
        List<Video> eps = where(d.videos, e -> e.series == sid && e.season == season);
        Map<String, Object> rowj = row("season", "Season " + season, season, videos(eps, r.user), r.page());
        return ok(m("season_list", rowj, "related", rowj, "seasons", seasons(where(d.videos, e -> e.series == sid))));
    }

    private Object detail(ApiServer.Req r, String id, String playlistId) {
        Video v = video(id);
        if (v == null) {
            return err(404, "No such video.");
        }
        Map<String, Object> vj = video(v, r.user);
        List<Video> related;
        Playlist p = find(d.curated_playlists, x -> String.valueOf(x.id).equals(playlistId));
        if (p != null) {
            related = where(byIds(p.videos), x -> x.id != v.id);
        } else if (v.series > 0) {
            related = where(d.videos, x -> x.series == v.series && x.season == v.season && x.id != v.id);
        } else {
            related = where(d.videos, x -> x.kind.equals(v.kind) && x.id != v.id);
        }
        List<Map<String, Object>> rel = videos(related, r.user);
        Map<String, Object> episode = new LinkedHashMap<>(vj);
        int idx = related.isEmpty() ? -1 : 0;
        episode.put("next_episode_slug", idx < 0 ? null : m("id", related.get(idx).id));
        episode.put("playlist_videos", rel);
        Map<String, Object> bought = s.acc.purchase(r.user, v.id);
        Map<String, Object> res = m("video_info", vj, "videos", episode, "related", row("related", "Related", v.id, rel, r.page()),
                "payment_info", m("transaction_id", bought == null ? null : bought.get("transaction_id"), "is_bought", bought == null ? 0 : 1,
                        "user_view_count", s.ud.views(r.user, v.id), "global_view_count", v.views),
                "server_time", Accounts.date(System.currentTimeMillis()),
                "live_time", vj, "title", m("time", System.currentTimeMillis() / 1000, "title", v.title),
                "cast_info", List.of(), "is_sharing_secured", 0);
        if (v.series > 0) {
            res.put("seasons", seasons(where(d.videos, x -> x.series == v.series)));
            res.put("season_list", row("season", "Season " + v.season, v.season, rel, 1));
            res.put("webseries_info", m("webseries_detail", seriesJson(series(String.valueOf(v.series)))));
        }
        return ok(res);
    }

    Map<String, Object> homeRow(ApiServer.Req r, String type, int page) {
        Accounts.Account u = r.user;
        switch (type) {
            case "banner":
                return row("banner", "Banners", "banner", banners(u), page);
            case "most_popular":
                return row(type, "Most popular", type, videos(sort(kind("video", "episode"), "popular"), u), page);
            case "all_shorts":
            case "shorts":
                return row("all_shorts", "Shorts", "all_shorts", videos(kind("short"), u), page);
            case "tile_playlist":
                return row(type, "Browse", type, children(0).stream().map(c -> category(c, u)).collect(Collectors.toList()), page);
            case "playlist":
                return row(type, "Playlists", type, d.curated_playlists.stream().map(p -> playlistInfo(p, u, 1)).collect(Collectors.toList()), page);
            case "recommended":
                List<Video> rec = u == null ? kind("video") : where(kind("video", "episode"), v -> s.ud.history(u).stream().noneMatch(h -> h.id == v.id));
                return row(type, "Recommended", type, videos(rec, u), page);
            case "recent":
            case "history":
                return row(type, "Recently watched", type, u == null ? List.of() : videos(s.ud.history(u), u), page);
            case "my_favourite_category":
                return row(type, "Favourite categories", type, u == null ? List.of() : s.ud.ids(u, "category").stream()
                        .map(i -> category(cat(String.valueOf(i)), u)).collect(Collectors.toList()), page);
            default:
                return row("new", "New", "new", videos(sort(kind("video", "episode"), "new"), u), page);
        }
    }

    List<Map<String, Object>> banners(Accounts.Account u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Named b : d.banners) {
            Map<String, Object> j;
            String t = String.valueOf(b.target);
            switch (b.type) {
                case "webseries":
                    j = seriesJson(series(t));
                    j.put("videos", m("id", t, "slug", j.get("slug"), "poster_image", j.get("poster_image"), "is_shorts", 0));
                    break;
                case "playlists":
                    j = playlistInfo(find(d.curated_playlists, p -> p.id == b.target), u, 1);
                    j.put("videos", m("id", t, "slug", j.get("slug"), "poster_image", j.get("poster_image"), "is_shorts", j.get("is_shorts")));
                    break;
                case "albums":
                    j = album(album(t), u, false);
                    j.put("videos", m("id", t, "slug", j.get("slug"), "poster_image", j.get("album_thumbnail"), "is_shorts", 0));
                    j.put("poster_image", j.get("album_thumbnail"));
                    j.remove("album_id");
                    break;
                default:
                    j = video(video(t), u);
            }
            j.put("type", b.type);
            j.put("video_id", j.get("slug") != null && b.type.equals("albums") ? j.get("slug") : t);
            j.put("banner_url", j.get("poster_image"));
            j.put("mob_banner_url", j.get("poster_image"));
            out.add(j);
        }
        return out;
    }

    private Object home(ApiServer.Req r) {
        Accounts.Account u = r.user;
        Map<String, Object> res = m("banner_new", homeRow(r, "banner", 1), "new", homeRow(r, "new", 1), "most_popular", homeRow(r, "most_popular", 1),
                "shorts", homeRow(r, "all_shorts", 1), "tile_playlists", homeRow(r, "tile_playlist", 1),
                "recommended_videos", homeRow(r, "recommended", 1), "recent", homeRow(r, "recent", 1),
                "home_playlist", homeRow(r, "playlist", 1), "playlists", homeRow(r, "playlist", 1),
                "trending", homeRow(r, "most_popular", 1), "favourite_categories", homeRow(r, "my_favourite_category", 1),
                "statistics", s.acc.statistics(u), "is_subscribed", s.acc.subscribed(u) ? 1 : 0);
        return ok(res);
    }

    private Object live(ApiServer.Req r) {
        List<Map<String, Object>> now = videos(kind("live"), r.user);
        return ok(m("current_live_videos", now, "upcoming_live_videos", row("upcoming", "Upcoming", "upcoming", videos(kind("upcoming"), r.user), 1),
                "server_time", Accounts.date(System.currentTimeMillis()), "live_time", now.isEmpty() ? null : now.get(0),
                "video_info", now.isEmpty() ? null : now.get(0)));
    }

    private Object audioHome(ApiServer.Req r) {
        Accounts.Account u = r.user;
        // The radio row as AlbumViewAdapter reads it: id -2 opens the live radio (the stream, which plays the first
        // radio playlist), id -1 the list of radio playlists.
        Playlist onAir = d.radio_playlists.get(0);
        List<Map<String, Object>> radio = List.of(m("id", -2, "title", onAir.name, "slug", onAir.slug,
                        "image_url", media("playlist-" + onAir.slug + ".png"), "type", "radio"),
                m("id", -1, "title", "Radio playlists", "slug", "radio-playlists", "image_url", media("radio-playlists.png"), "type", "radio"));
        List<Map<String, Object>> mains = new ArrayList<>();
        // A language's tiles are the genres of its albums: the app browses albums by a tile's title (genre[]).
        List<String> genres = d.albums.stream().map(a -> a.genre).distinct().collect(Collectors.toList());
        for (String lang : d.albums.stream().map(a -> a.language).distinct().collect(Collectors.toList())) {
            mains.add(m("id", mains.size() + 1, "title", lang, "slug", lang.toLowerCase(Locale.ROOT), "child_category",
                    where(genres, g -> d.albums.stream().anyMatch(a -> a.language.equals(lang) && a.genre.equals(g))).stream()
                            .map(g -> m("id", genres.indexOf(g) + 1, "title", g, "slug", g.toLowerCase(Locale.ROOT),
                                    "image_url", media("genre-" + g.toLowerCase(Locale.ROOT) + ".png"), "type", "genre")).collect(Collectors.toList())));
        }
        List<Album> newest = new ArrayList<>(d.albums);
        newest.sort(Comparator.comparing((Album a) -> a.created).reversed());
        Map<String, Object> release = page(newest.stream().map(a -> album(a, u, false)).collect(Collectors.toList()), 1, PER_PAGE, "category_name", "New releases");
        release.put("song_list", release.get("data"));
        List<Map<String, Object>> singers = d.artists.stream().map(a -> m("id", a.id, "artist_name", a.name, "slug", a.slug,
                "artist_thumbnail", media("artist-" + a.slug + ".png"))).collect(Collectors.toList());
        List<Map<String, Object>> books = d.books.stream().map(b -> m("id", b.id, "title", b.title, "slug", b.slug,
                "image_url", media("book-" + b.slug + ".png"))).collect(Collectors.toList());
        List<Map<String, Object>> recent = u == null ? List.of() : songs(s.ud.played(u), u);
        return ok(m("audio_categories", List.of(m("category_name", "Radio", "type", "radio_category", "radio_category", radio),
                        m("category_name", "Albums", "type", "album", "audio_main_category", mains)),
                "new_release", release,
                "audio_filter_contents", List.of(m("category_name", "By singer", "by_singer", singers), m("category_name", "By book", "by_book", books)),
                "recent_audio", m("category_name", "Recently played", "data", recent),
                "statistics", s.acc.statistics(u)));
    }

    /** genre[] names a genre, a language or a book (the app sends the title of a row, tile or book as its category). */
    private Map<String, Object> albumPage(ApiServer.Req r, String search, List<String> genres, List<String> artists, List<String> albums) {
        List<Album> list = where(d.albums, a -> {
            String artist = named(d.artists, a.artist).name;
            return matches(search, a.name, artist, a.genre)
                    && (genres.isEmpty() || genres.stream().anyMatch(g -> g.equalsIgnoreCase(a.genre) || g.equalsIgnoreCase(a.language)
                            || g.equalsIgnoreCase(named(d.books, a.book).title)))
                    && (artists.isEmpty() || artists.stream().anyMatch(g -> g.equalsIgnoreCase(artist)))
                    && (albums.isEmpty() || albums.stream().anyMatch(g -> g.equalsIgnoreCase(a.name)));
        });
        list = sorted(list, r.p("sort_by"), a -> a.name, a -> a.created);
        Map<String, Object> pg = page(list.stream().map(a -> album(a, r.user, false)).collect(Collectors.toList()), r.page(), PER_PAGE);
        pg.put("song_list", pg.get("data"));
        return pg;
    }

    private Map<String, Object> photoPage(ApiServer.Req r, PhotoAlbum a) {
        List<Map<String, Object>> photos = a.photos.stream().map(ph -> photo(a, ph, r.user)).collect(Collectors.toList());
        Map<String, Object> pg = page(photos, r.page(), PER_PAGE);
        pg.put("album", photoAlbum(a, r.user));
        pg.put("photo", pg.get("data"));
        return pg;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }
}
