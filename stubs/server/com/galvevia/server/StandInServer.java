// Stand-in for the app's backend: an in-memory server on the JDK's HTTP server, seeded from
// stubs/server/seed.json, answering the app's form posts with {"code":0,"msg":"…","data":…}.
package com.galvevia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInServer {

    /** The folder of the seed file and the images. */
    public static final File HOME = new File("stubs/server");
    private static final Gson GSON = new Gson();

    /** A request's answer, or a failure with a code and message. */
    interface Endpoint {
        Object answer(Request request) throws Failure;
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The form fields of one request, and the user its token names. */
    class Request {
        final Map<String, String> form;

        Request(Map<String, String> form) {
            this.form = form;
        }

        String get(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        int getInt(String name, int defaultValue) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** The signed-in user; code 80000 when the token is missing or unknown. */
        JsonObject user() throws Failure {
            String token = get("token");
            JsonObject user = token.isEmpty() ? null : find(db.getAsJsonArray("users"), "token", token);
            if (user == null) {
                throw new Failure(80000, "请重新登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private JsonObject db;

    public StandInServer(int port) throws IOException {
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port and points the app at it (system property "galvevia.server"). */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0);
        System.setProperty("galvevia.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(new File(HOME, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The state, for a test to read what the app changed. */
    public JsonObject db() {
        return db;
    }

    private void routes() {
        routes.put("login", r -> {
            String mobile = r.get("mobile").trim();
            if (mobile.isEmpty() || r.get("passwd").isEmpty()) {
                throw new Failure(1, "手机号和密码不能为空");
            }
            JsonObject user = find(db.getAsJsonArray("users"), "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(nextId("users")));
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                user.addProperty("pic", "avatar.png");
                user.addProperty("fbNum", "0");
                db.getAsJsonArray("users").add(user);
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return user;
        });
        routes.put("hotRegion", r -> db.get("hotRegions"));
        routes.put("upgrade", r -> {
            JsonObject latest = db.getAsJsonObject("upgrade");
            JsonObject answer = latest.deepCopy();
            answer.addProperty("update", r.getInt("versionCode", 0) < latest.get("versionCode").getAsInt() ? "Yes" : "No");
            answer.addProperty("path", url() + str(latest, "path"));
            return answer;
        });
        routes.put("productIfTo", r -> db.getAsJsonObject("ifTo"));
        routes.put("getAppKey", r -> db.getAsJsonObject("appKey"));
        routes.put("getKu", r -> db.get("ku"));
        routes.put("ifLogin", r -> {
            r.user();
            return null;
        });
        routes.put("letterModel", r -> db.get("letterModels"));
        routes.put("addLetter", r -> {
            JsonObject user = r.user();
            if (r.get("message").trim().isEmpty()) {
                throw new Failure(1, "发送内容不能为空");
            }
            JsonObject letter = new JsonObject();
            letter.addProperty("id", String.valueOf(nextId("letters")));
            letter.addProperty("uid", str(user, "id"));
            letter.addProperty("message", r.get("message").trim());
            letter.addProperty("createDate", now());
            db.getAsJsonArray("letters").add(letter);
            return letter;
        });
        routes.put("getLetter", r -> {
            String uid = str(r.user(), "id");
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement letter : db.getAsJsonArray("letters")) {
                if (!uid.equals(str(letter.getAsJsonObject(), "uid"))) {
                    others.add(letter.getAsJsonObject());
                }
            }
            if (others.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("message", "");
                return none;
            }
            return withSender(others.get(new Random().nextInt(others.size())));
        });
        routes.put("sendMsg", r -> {
            JsonObject user = r.user();
            JsonObject msg = new JsonObject();
            msg.addProperty("id", String.valueOf(nextId("messages")));
            msg.addProperty("receiveId", r.get("receiveId"));
            msg.addProperty("uid", str(user, "id"));
            msg.addProperty("message", r.get("message"));
            msg.addProperty("createDate", now());
            db.getAsJsonArray("messages").add(msg);
            return msg;
        });
        routes.put("getMsg", r -> {
            String uid = str(r.user(), "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement msg : findAll(db.getAsJsonArray("messages"), "receiveId", uid)) {
                mine.add(withSender(msg.getAsJsonObject()));
            }
            mine.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate"))
                    .thenComparingInt(m -> Integer.parseInt(str(m, "id"))).reversed());
            return mine;
        });
        routes.put("cdgPicList", r -> {
            JsonObject answer = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement banner : db.getAsJsonArray("banners")) {
                JsonObject copy = banner.getAsJsonObject().deepCopy();
                // the home banners show the picture as given, so it is a full address
                copy.addProperty("pic", url() + "img/" + str(copy, "pic"));
                banners.add(copy);
            }
            answer.add("bannerList", banners);
            JsonArray types = new JsonArray();
            for (JsonElement type : db.getAsJsonArray("productTypes")) {
                JsonObject copy = type.getAsJsonObject().deepCopy();
                copy.addProperty("num", findAll(findAll(db.getAsJsonArray("products"), "type", "1"), "productTypeId", str(copy, "id")).size());
                types.add(copy);
            }
            answer.add("productTypeList", types);
            return answer;
        });
        routes.put("products", r -> {
            String type = r.get("type");
            String sort = r.get("sort");
            String kuId = r.get("kuId");
            boolean ofProductType = find(db.getAsJsonArray("productTypes"), "id", sort) != null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : db.getAsJsonArray("products")) {
                JsonObject p = element.getAsJsonObject();
                if (("0".equals(type) || type.equals(str(p, "type")))
                        && (!ofProductType || sort.equals(str(p, "productTypeId")))
                        && (kuId.isEmpty() || kuId.equals(str(p, "kuId")))) {
                    found.add(p);
                }
            }
            if ("1".equals(sort)) {
                found.sort(Comparator.comparingInt(p -> -p.get("sale_num").getAsInt()));
            } else if ("3".equals(sort) || "4".equals(sort)) {
                found.sort(Comparator.comparingDouble(p -> ("3".equals(sort) ? 1 : -1) * p.get("pref_price").getAsDouble()));
            }
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return page(all, r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
        routes.put("oneActionList", r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement element : db.getAsJsonArray("oneActions")) {
                JsonObject card = element.getAsJsonObject().deepCopy();
                int yet = joins(str(card, "id"), null).size();
                card.addProperty("yetNum", String.valueOf(yet));
                card.addProperty("needNum", String.valueOf(card.get("joinNum").getAsInt() - yet));
                cards.add(card);
            }
            return page(cards, r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
        routes.put("oneActionDetail", r -> {
            JsonObject action = action(r.get("id"));
            JsonObject user = signedIn(r);
            JsonObject answer = new JsonObject();
            answer.add("oneAction", action);
            answer.add("product", find(db.getAsJsonArray("products"), "id", str(action, "productId")));
            JsonObject pic = new JsonObject();
            pic.addProperty("pic", str(action, "pic"));
            JsonArray pics = new JsonArray();
            pics.add(pic);
            answer.add("picMainList", pics);
            JsonArray mine = new JsonArray();
            for (JsonObject join : joins(str(action, "id"), user == null ? "" : str(user, "id"))) {
                JsonObject number = new JsonObject();
                number.addProperty("prizeNum", str(join, "num"));
                mine.add(number);
            }
            answer.add("prizeNumList", mine);
            answer.addProperty("yetBuyNum", String.valueOf(joins(str(action, "id"), null).size()));
            answer.addProperty("myYetBuyNum", String.valueOf(mine.size()));
            JsonObject winner = find(db.getAsJsonArray("users"), "id", str(action, "uid"));
            if (winner != null) {
                answer.addProperty("nickName", str(winner, "nickname"));
                answer.addProperty("publishTime", str(action, "publishTime"));
            }
            return answer;
        });
        routes.put("oneActionAdd", r -> {
            JsonObject user = r.user();
            JsonObject action = action(r.get("oneYuanId"));
            int people = r.getInt("people", 0);
            int yet = joins(str(action, "id"), null).size();
            int total = action.get("joinNum").getAsInt();
            if (yet >= total) {
                throw new Failure(1, "活动已结束");
            }
            if (people <= 0 || people > total - yet) {
                throw new Failure(1, "剩余人次不足");
            }
            int cost = people * action.get("fbNum").getAsInt();
            int fbNum = user.get("fbNum").getAsInt();
            if (fbNum < cost) {
                throw new Failure(1, "福币不足");
            }
            user.addProperty("fbNum", String.valueOf(fbNum - cost));
            for (int i = 0; i < people; i++) {
                JsonObject join = new JsonObject();
                join.addProperty("actionId", str(action, "id"));
                join.addProperty("uid", str(user, "id"));
                join.addProperty("num", String.valueOf(10000001 + yet + i));
                join.addProperty("addressId", r.get("addressId"));
                join.addProperty("time", now());
                db.getAsJsonArray("oneActionJoins").add(join);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ifOver", yet + people == total ? 1 : 0);
            return answer;
        });
        routes.put("jsWillNo", r -> {
            JsonObject action = action(r.get("oneYuanId"));
            List<JsonObject> joins = joins(str(action, "id"), null);
            if (joins.size() < action.get("joinNum").getAsInt()) {
                throw new Failure(1, "人次未满，不能开奖");
            }
            if (str(action, "prizeNo").isEmpty()) {
                JsonObject winner = joins.get(new Random().nextInt(joins.size()));
                action.addProperty("prizeNo", str(winner, "num"));
                action.addProperty("uid", str(winner, "uid"));
                action.addProperty("publishTime", now());
                action.addProperty("status", "1");
            }
            return action;
        });
        routes.put("myJoinRecord", r -> {
            Map<String, JsonObject> records = new LinkedHashMap<>();
            JsonArray joins = mine("oneActionJoins", r.user());
            for (int i = joins.size() - 1; i >= 0; i--) {
                JsonObject join = joins.get(i).getAsJsonObject();
                JsonObject record = records.get(str(join, "actionId"));
                if (record == null) {
                    JsonObject action = action(str(join, "actionId"));
                    record = new JsonObject();
                    for (String field : new String[]{"id", "title", "pic", "period", "joinNum", "status"}) {
                        record.addProperty(field, str(action, field));
                    }
                    record.addProperty("myNum", "0");
                    records.put(str(join, "actionId"), record);
                }
                record.addProperty("myNum", String.valueOf(record.get("myNum").getAsInt() + 1));
            }
            JsonArray all = new JsonArray();
            records.values().forEach(all::add);
            return page(all, r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
        routes.put("defaultAddress", r -> {
            JsonObject address = find(mine("addresses", r.user()), "isDefault", "1");
            return address == null ? new JsonObject() : address;
        });
        routes.put("getUserInfor", Request::user);
        routes.put("getOrderNum", r -> {
            JsonObject user = r.user();
            JsonObject answer = new JsonObject();
            // statuses 1 to 4, in order
            String[] names = {"waitPayNum", "waitSendNum", "waitTake", "waitEvaluteNum"};
            for (int i = 0; i < names.length; i++) {
                answer.addProperty(names[i], String.valueOf(findAll(mine("orders", user), "status", String.valueOf(i + 1)).size()));
            }
            answer.addProperty("cartNum", String.valueOf(mine("carts", user).size()));
            return answer;
        });
        routes.put("getWaterSign", r -> signs(r.user()));
        routes.put("waterSign", r -> {
            JsonObject user = r.user();
            String today = LocalDate.now().toString();
            if (find(mine("signs", user), "date", today) != null) {
                throw new Failure(1, "今天已签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("uid", str(user, "id"));
            sign.addProperty("date", today);
            db.getAsJsonArray("signs").add(sign);
            user.addProperty("fbNum", String.valueOf(user.get("fbNum").getAsInt() + SIGN_FB));
            return signs(user);
        });
        routes.put("productDetail", r -> {
            JsonObject product = product(r.get("id"));
            JsonObject user = r.get("token").isEmpty() ? null : r.user();
            int buyNum = 0;
            for (JsonElement order : user == null ? new JsonArray() : mine("orders", user)) {
                for (JsonElement line : order.getAsJsonObject().getAsJsonArray("orderDetailList")) {
                    buyNum += str(line.getAsJsonObject(), "productId").equals(r.get("id")) ? line.getAsJsonObject().get("num").getAsInt() : 0;
                }
            }
            JsonObject pic = new JsonObject();
            pic.add("pic", product.get("pic"));
            pic.add("content", product.get("content"));
            JsonArray pics = new JsonArray();
            pics.add(pic);
            JsonObject detail = new JsonObject();
            detail.add("serverTel", db.get("serverTel"));
            detail.addProperty("buyNum", buyNum);
            detail.addProperty("ifBuy", buyNum > 0 ? 1 : 0);
            detail.addProperty("fbNum", user == null ? 0 : user.get("fbNum").getAsInt());
            detail.add("listDetailPic", pics);
            detail.add("listMainPic", pics);
            detail.add("listCate", product.get("listCate"));
            detail.add("listEval", findAll(db.getAsJsonArray("evaluations"), "productId", r.get("id")));
            detail.add("product", product);
            return detail;
        });
        routes.put("addCart", r -> {
            JsonObject user = r.user();
            JsonObject product = product(r.get("productId"));
            JsonObject line = find(findAll(mine("carts", user), "productId", str(product, "id")), "category", r.get("cate"));
            int asked = r.getInt("num", 0);
            int num = asked + (line == null ? 0 : line.get("num").getAsInt());
            if (asked < 1 || num > product.get("num").getAsInt()) {
                throw new Failure(1, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", String.valueOf(nextId("carts")));
                line.add("uid", user.get("id"));
                line.add("productId", product.get("id"));
                line.addProperty("category", r.get("cate"));
                db.getAsJsonArray("carts").add(line);
            }
            line.addProperty("num", String.valueOf(num));
            return null;
        });
        routes.put("catList", r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement cart : mine("carts", r.user())) {
                JsonObject line = cart.getAsJsonObject().deepCopy();
                for (String name : new String[]{"title", "pic", "pref_price"}) {
                    line.add(name, product(str(line, "productId")).get(name));
                }
                lines.add(line);
            }
            return lines;
        });
        routes.put("deleteCart", r -> {
            List<String> ids = Arrays.asList(r.get("cartIds").split(","));
            for (JsonElement cart : mine("carts", r.user())) {
                if (ids.contains(str(cart.getAsJsonObject(), "id"))) {
                    db.getAsJsonArray("carts").remove(cart);
                }
            }
            return null;
        });
        routes.put("oneConfirmOrder", r -> {
            JsonArray lines = lines(r);
            JsonObject first = product(r.get("id").split(",")[0]);
            JsonObject address = find(mine("addresses", r.user()), "isDefault", "1");
            JsonObject order = new JsonObject();
            order.addProperty("orderPrice", total(lines));
            order.add("storeName", first.get("storeName"));
            order.add("storePic", first.get("storePic"));
            order.add("addressMap", address == null ? new JsonObject() : address);
            order.add("productList", lines);
            return order;
        });
        routes.put("oneAddOrder", r -> {
            JsonObject user = r.user();
            JsonArray lines = lines(r);
            JsonObject address = find(mine("addresses", user), "id", r.get("addressId"));
            if (address == null) {
                throw new Failure(1, "请选择收货地址");
            }
            JsonObject first = product(r.get("id").split(",")[0]);
            boolean exchange = "3".equals(str(first, "type"));
            BigDecimal total = total(lines);
            int fbNum = user.get("fbNum").getAsInt() - total.intValue();
            if (exchange && fbNum < 0) {
                throw new Failure(1, "福币不足");
            }
            if (exchange) {
                user.addProperty("fbNum", String.valueOf(fbNum));
            }
            int allNum = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = product(str(line, "productId"));
                int num = line.get("num").getAsInt();
                allNum += num;
                product.addProperty("num", String.valueOf(product.get("num").getAsInt() - num));
                product.addProperty("sale_num", String.valueOf(product.get("sale_num").getAsInt() + num));
                for (JsonElement cart : findAll(mine("carts", user), "productId", str(line, "productId"))) {
                    if ("1".equals(r.get("flag")) && str(cart.getAsJsonObject(), "category").equals(str(line, "category"))) {
                        db.getAsJsonArray("carts").remove(cart);
                    }
                }
            }
            JsonObject order = new JsonObject();
            String id = String.valueOf(nextId("orders"));
            order.addProperty("id", id);
            order.addProperty("orderId", id);
            order.add("uid", user.get("id"));
            order.addProperty("type", first.get("type").getAsInt());
            order.addProperty("status", exchange ? "2" : "1");
            order.addProperty("supportmethod", exchange ? "福币兑换" : "");
            order.addProperty("allNum", String.valueOf(allNum));
            order.addProperty("order_sumPrice", total.toPlainString());
            order.addProperty("goods_sumPrice", total.toPlainString());
            order.add("serverPic", first.get("storePic"));
            order.add("serverName", first.get("storeName"));
            order.add("serverTel", db.get("serverTel"));
            order.addProperty("createTime", now());
            order.add("userName", address.get("name"));
            order.add("mobile", address.get("mobile"));
            order.addProperty("address", str(address, "parentAddress") + " " + str(address, "address"));
            order.add("orderDetailList", lines);
            db.getAsJsonArray("orders").add(order);
            return id;
        });
        routes.put("orderList", r -> {
            JsonArray mine = mine("orders", r.user()), orders = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (r.get("orderStatus").isEmpty() || r.get("orderStatus").equals(str(mine.get(i).getAsJsonObject(), "status"))) {
                    orders.add(mine.get(i));
                }
            }
            return page(orders, r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
        routes.put("updatePersonOrder", r -> {
            // cancel an unpaid order; ask to cancel or refund a paid one; confirm receipt
            JsonObject order = order(r, "1>5", "2>6", "2>7", "3>4");
            order.addProperty("status", r.get("status"));
            return null;
        });
        routes.put("delOrder", r -> db.getAsJsonArray("orders").remove(order(r, "4>", "5>")));
        routes.put("payArrive", r -> {
            JsonObject order = order(r, "1>");
            order.addProperty("status", "2");
            order.addProperty("supportmethod", "货到付款");
            return null;
        });
        routes.put("wxPay", r -> {
            JsonObject order = order(r, "1>");
            JsonObject pay = new JsonObject();
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + str(order, "orderId") + System.currentTimeMillis());
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a hex Java hash of this JSON, not a WeChat Pay signature computed from
            // the fields and a merchant key, so the real WeChat app would refuse it.
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
            return pay;
        });
        routes.put("videoList", r -> page(db.getAsJsonArray("videos"), r.getInt("pageNum", 1), r.getInt("pageCount", 10)));
        routes.put("addressList", r -> mine("addresses", r.user()));
        routes.put("addAddress", r -> {
            JsonObject user = r.user();
            JsonObject address = new JsonObject();
            for (String field : new String[]{"name", "mobile", "parentAddress", "address"}) {
                if (r.get(field).trim().isEmpty()) {
                    throw new Failure(1, "请填写姓名、手机号、所在地区和详细地址");
                }
                address.addProperty(field, r.get(field).trim());
            }
            address.addProperty("id", String.valueOf(nextId("addresses")));
            address.addProperty("uid", str(user, "id"));
            // The user's first address is the default one.
            address.addProperty("isDefault", mine("addresses", user).size() == 0 ? "1" : "0");
            db.getAsJsonArray("addresses").add(address);
            return address;
        });
        routes.put("addExpress", r -> {
            JsonObject user = r.user();
            JsonObject address = find(mine("addresses", user), "id", r.get("addressId"));
            if (address == null) {
                throw new Failure(1, "请选择取件地址");
            }
            JsonObject pickup = new JsonObject();
            pickup.addProperty("id", String.valueOf(nextId("pickups")));
            pickup.addProperty("uid", str(user, "id"));
            pickup.addProperty("mid", r.get("mid"));
            pickup.addProperty("addressId", str(address, "id"));
            pickup.addProperty("sendUser", str(address, "name"));
            pickup.addProperty("mobile", str(address, "mobile"));
            pickup.addProperty("status", "0");
            pickup.addProperty("serverTel", str(db.getAsJsonObject("expressStation"), "serverTel"));
            db.getAsJsonArray("pickups").add(pickup);
            return pickup;
        });
        routes.put("getDefaultExpress", r -> {
            // a signed-out user (no token) gets the station, as one with no pickup does
            JsonArray pickups = r.get("token").isEmpty() ? new JsonArray() : mine("pickups", r.user());
            if (pickups.size() > 0) {
                return pickups.get(pickups.size() - 1);
            }
            JsonObject none = db.getAsJsonObject("expressStation").deepCopy();
            none.addProperty("id", "0");
            return none;
        });
        routes.put("getUserEcpressList", r -> {
            JsonArray parcels = mine("parcels", r.user());
            JsonArray newestFirst = new JsonArray();
            for (int i = parcels.size() - 1; i >= 0; i--) {
                newestFirst.add(parcels.get(i));
            }
            return page(newestFirst, r.getInt("pageNum", 1), 10);
        });
        routes.put("lookWuLiu", r -> {
            return find(findAll(db.getAsJsonArray("traces"), "expressId", r.get("expressNumber")),
                    "expressCompanyId", r.get("expressId"));
        });
        routes.put("delExpress", r -> {
            JsonObject parcel = find(mine("parcels", r.user()), "id", r.get("id"));
            if (parcel == null) {
                throw new Failure(1, "没有这条快件记录");
            }
            db.getAsJsonArray("parcels").remove(parcel);
            return null;
        });
        routes.put("adlife/list", r -> {
            String keyword = r.get("keyword").trim();
            JsonArray found = new JsonArray();
            for (JsonElement item : db.getAsJsonArray("adlife")) {
                if (str(item.getAsJsonObject(), "title").contains(keyword) || str(item.getAsJsonObject(), "content").contains(keyword)) {
                    found.add(item);
                }
            }
            return page(found, r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
        routes.put("adlife/detail", r -> {
            JsonObject item = find(db.getAsJsonArray("adlife"), "id", r.get("id"));
            if (item == null) {
                throw new Failure(1, "该信息不存在");
            }
            item.addProperty("readNum", item.get("readNum").getAsInt() + 1);
            JsonObject detail = new JsonObject();
            detail.add("adlife", item);
            detail.add("picList", item.get("picList"));
            return detail;
        });
        routes.put("news/list", r -> {
            return page(findAll(db.getAsJsonArray("news"), "category", r.get("category")),
                    r.getInt("pageNum", 1), r.getInt("pageCount", 10));
        });
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        if (path.startsWith("img/")) {
            File file = new File(HOME, path);
            send(exchange, file.isFile() ? 200 : 404, "image/png", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        if (path.equals("page")) {
            JsonElement page = db.getAsJsonObject("pages").get(form.get("type"));
            send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                    (page == null ? "" : page.getAsString()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("adlife/share") || path.equals("unitary/share")) {
            JsonObject item = find(db.getAsJsonArray(path.startsWith("adlife") ? "adlife" : "oneActions"), "id", String.valueOf(form.get("id")));
            send(exchange, item == null ? 404 : 200, "text/html; charset=utf-8", (item == null ? "" : "<html><body><h3>"
                    + str(item, "title") + "</h3><p>" + str(item, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        Endpoint endpoint = routes.get(path);
        try {
            if (endpoint == null) {
                throw new Failure(404, "没有这个接口: " + path);
            }
            answer.add("data", GSON.toJsonTree(endpoint.answer(new Request(form))));
            answer.addProperty("code", 0);
            answer.addProperty("msg", "成功");
        } catch (Failure failure) {
            answer.addProperty("code", failure.code);
            answer.addProperty("msg", failure.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // helpers shared by the endpoints

    JsonObject product(String id) throws Failure {
        JsonObject product = find(db.getAsJsonArray("products"), "id", id);
        if (product == null) {
            throw new Failure(1, "商品不存在");
        }
        return product;
    }

    /** The signed-in user's order named by "orderId", in a status "from>to" allows for the asked "status". */
    JsonObject order(Request r, String... moves) throws Failure {
        JsonObject order = find(mine("orders", r.user()), "orderId", r.get("orderId"));
        if (order == null) {
            throw new Failure(1, "订单不存在");
        }
        if (!Arrays.asList(moves).contains(str(order, "status") + ">" + r.get("status"))) {
            throw new Failure(1, "订单状态已变化，请刷新");
        }
        return order;
    }

    /** The items whose field has the value. */
    static JsonArray findAll(JsonArray array, String name, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : array) {
            if (value.equals(str(element.getAsJsonObject(), name))) {
                found.add(element);
            }
        }
        return found;
    }

    /** The order lines named by the comma lists "id", "edit" (quantities) and "cate", priced in yuan or, for 福币 goods, in 福币. */
    JsonArray lines(Request r) throws Failure {
        String[] ids = r.get("id").split(","), nums = r.get("edit").split(","), cates = r.get("cate").split(",", -1);
        JsonArray lines = new JsonArray();
        for (int i = 0; i < ids.length; i++) {
            JsonObject product = product(ids[i]);
            int num = i < nums.length && nums[i].matches("\\d+") ? Integer.parseInt(nums[i]) : 0;
            if (num < 1 || num > product.get("num").getAsInt()) {
                throw new Failure(1, str(product, "title") + "库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("productId", ids[i]);
            line.addProperty("title", str(product, "title"));
            line.addProperty("pic", str(product, "pic"));
            line.addProperty("img", str(product, "pic"));
            line.addProperty("num", String.valueOf(num));
            line.addProperty("price", str(product, "3".equals(str(product, "type")) ? "fbNum" : "pref_price"));
            line.addProperty("category", i < cates.length ? cates[i] : "");
            lines.add(line);
        }
        return lines;
    }

    static BigDecimal total(JsonArray lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            total = total.add(new BigDecimal(str(e.getAsJsonObject(), "price")).multiply(new BigDecimal(str(e.getAsJsonObject(), "num"))));
        }
        return total;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject find(JsonArray array, String name, String value) {
        for (JsonElement element : array) {
            if (value.equals(str(element.getAsJsonObject(), name))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items of the list that belong to the user ("uid"). */
    JsonArray mine(String list, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : db.getAsJsonArray(list)) {
            if (str(user, "id").equals(str(element.getAsJsonObject(), "uid"))) {
                mine.add(element);
            }
        }
        return mine;
    }

    /** One past the largest numeric "id" in the list. */
    int nextId(String list) {
        int max = 0;
        for (JsonElement element : db.getAsJsonArray(list)) {
            max = Math.max(max, Integer.parseInt(str(element.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    /** Page pageNum (from 1) of pageCount items. */
    static JsonArray page(JsonArray all, int pageNum, int pageCount) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageCount); i < all.size() && page.size() < pageCount; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static void parse(String query, Map<String, String> form) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A copy of a letter or message with its writer's nickName and pic. */
    private JsonObject withSender(JsonObject item) {
        JsonObject copy = item.deepCopy();
        JsonObject sender = find(db.getAsJsonArray("users"), "id", str(item, "uid"));
        copy.addProperty("nickName", sender == null ? "" : str(sender, "nickname"));
        copy.addProperty("pic", sender == null ? "" : str(sender, "pic"));
        return copy;
    }

    // helpers of the lottery and sign-in endpoints

    /** 福币 a day's sign-in earns. */
    static final int SIGN_FB = 10;

    JsonObject action(String id) throws Failure {
        JsonObject action = find(db.getAsJsonArray("oneActions"), "id", id);
        if (action == null) {
            throw new Failure(1, "活动不存在");
        }
        return action;
    }

    /** The numbers joined in an action, in the order handed out; of one user when uid is not null. */
    List<JsonObject> joins(String actionId, String uid) {
        List<JsonObject> joins = new ArrayList<>();
        for (JsonElement element : db.getAsJsonArray("oneActionJoins")) {
            JsonObject join = element.getAsJsonObject();
            if (actionId.equals(str(join, "actionId")) && (uid == null || uid.equals(str(join, "uid")))) {
                joins.add(join);
            }
        }
        return joins;
    }

    /** The user a request's token names, or null while signed out. */
    JsonObject signedIn(Request r) {
        try {
            return r.user();
        } catch (Failure signedOut) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** This month's sign-in days of a user and whether today is one. */
    JsonObject signs(JsonObject user) {
        LocalDate today = LocalDate.now();
        JsonObject answer = new JsonObject();
        JsonArray days = new JsonArray();
        int nowSign = 0;
        for (JsonElement element : mine("signs", user)) {
            LocalDate date = LocalDate.parse(str(element.getAsJsonObject(), "date"));
            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()) {
                days.add(date.getDayOfMonth());
                nowSign = date.equals(today) ? 1 : nowSign;
            }
        }
        answer.addProperty("year", String.valueOf(today.getYear()));
        answer.addProperty("month", String.valueOf(today.getMonthValue()));
        answer.addProperty("date", today.toString());
        answer.addProperty("nowSign", nowSign);
        answer.add("signList", days);
        return answer;
    }
}
