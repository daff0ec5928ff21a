/*
 * Part of the stand-in API server (see ApiServer): login and the shop endpoints (categories, goods,
 * follows, cart, addresses, orders), answered from and written into ApiServer's state.
 */
package com.dorrerix.cnooc.baileina.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;

import static com.dorrerix.cnooc.baileina.server.ApiServer.Bad;
import static com.dorrerix.cnooc.baileina.server.ApiServer.arr;
import static com.dorrerix.cnooc.baileina.server.ApiServer.ids;
import static com.dorrerix.cnooc.baileina.server.ApiServer.money;
import static com.dorrerix.cnooc.baileina.server.ApiServer.o;
import static com.dorrerix.cnooc.baileina.server.ApiServer.ok;
import static com.dorrerix.cnooc.baileina.server.ApiServer.s;

class ShopApi {

    private final ApiServer server;

    ShopApi(ApiServer server) {
        this.server = server;
    }

    /** The answer of a (lower-case) path, or null when it is not one of these endpoints. */
    JsonObject answer(String path) {
        switch (path) {
            case "api/login/gettype":
                return ok("SType", server.find("accounts", "Phone", "Phone").get("SType"));
            case "api/login/index": {
                JsonObject a = server.find("accounts", "Phone", "Phone");
                if (!s(a, "Password").equals(server.need("RegId"))) {
                    throw new Bad("密码错误");
                }
                return ok("AccountInfo", ApiServer.user(a));
            }
            case "api/categoryinfo/getallcategorygoods": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject c : server.rows("categories")) {
                    list.add(o("Id", c.get("Id"), "Name", s(c, "Name"), "GoodsInfo", arr(server.where("goods", "CategoryId", s(c, "Id")))));
                }
                return ok("CategoryInfo", arr(list));
            }
            case "api/categoryinfo/getcategoryinfoinfolist":
                return ok("CategoryInfo", server.db.get("categories"));
            case "api/goodsinfo/getgoodsinfolist": {
                String category = server.opt("CategoryId"), featured = server.opt("IsFeatured"), limited = server.opt("IsLimitTime");
                if (!category.isEmpty() && server.row("categories", "Id", category) == null) {
                    throw new Bad("没有 CategoryId = " + category);
                }
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject g : server.rows("goods")) {
                    if ((category.isEmpty() || category.equals(s(g, "CategoryId")))
                            && (featured.isEmpty() || featured.equals(s(g, "IsFeatured")))
                            && (limited.isEmpty() || limited.equals(s(g, "IsLimitTime")))) {
                        list.add(g);
                    }
                }
                return ok("GoodsInfo", server.page(list));
            }
            case "api/goodsinfo/getgoodsinfo": {
                JsonObject g = server.find("goods", "GoodsId", "Id");
                g.addProperty("ViewCount", g.get("ViewCount").getAsInt() + 1);
                return ok("GoodsInfo", g);
            }
            case "api/goodsinfo/addgoodsinfoattention": {
                JsonObject a = account(), g = server.find("goods", "GoodsId", "Id");
                for (JsonObject f : server.rows("attentions")) {
                    if (s(f, "AccountId").equals(s(a, "Id")) && s(f, "GoodsId").equals(s(g, "Id"))) {
                        return ok("Msg", "已经关注过了");
                    }
                }
                server.add("attentions", o("AccountId", a.get("Id"), "GoodsId", g.get("Id")));
                return ok("Msg", "关注成功");
            }
            case "api/goodsinfo/getattentionlist": {
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject f : server.where("attentions", "AccountId", s(account(), "Id"))) {
                    list.add(server.row("goods", "Id", s(f, "GoodsId")));
                }
                return ok("GoodsInfo", server.page(list));
            }
            case "api/shoppingcart/addshoppingcart": {
                JsonObject a = account(), g = server.find("goods", "GoodsId", "Id");
                int count = ApiServer.num(server.need("Count"), 0);
                if (count < 1) {
                    throw new Bad("Count 须为正整数");
                }
                String attr = server.opt("AttributesName");
                price(g, attr);
                for (JsonObject r : server.rows("carts")) {
                    if (s(r, "AccountId").equals(s(a, "Id")) && s(r, "GoodsId").equals(s(g, "Id")) && s(r, "AttributesName").equals(attr)) {
                        r.addProperty("Count", r.get("Count").getAsInt() + count);
                        return ok("ShoppingCartId", r.get("Id"));
                    }
                }
                server.add("carts", o("Id", ++server.lastId, "AccountId", a.get("Id"), "GoodsId", g.get("Id"), "AttributesName", attr, "Count", count));
                return ok("ShoppingCartId", server.lastId);
            }
            case "api/shoppingcart/getshoppingcartlist": {
                ArrayList<String> only = ids(server.opt("CartIds"));
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject r : server.where("carts", "AccountId", s(account(), "Id"))) {
                    if (only.isEmpty() || only.contains(s(r, "Id"))) {
                        JsonObject g = server.row("goods", "Id", s(r, "GoodsId"));
                        list.add(o("Id", r.get("Id"), "GoodsId", g.get("Id"), "Name", s(g, "Name"), "Image", s(g, "Image"),
                                "Introduction", s(g, "Introduction"), "AttributesName", s(r, "AttributesName"), "Count", r.get("Count"),
                                "Price", price(g, s(r, "AttributesName")), "TotalCourse", g.get("TotalCourse")));
                    }
                }
                return ok("ShoppingCart", server.page(list));
            }
            case "api/shoppingcart/deleteshoppingcart": {
                int n = 0;
                for (String id : ids(server.need("ShoppingCartId"))) {
                    JsonObject r = server.row("carts", "Id", id);
                    if (r != null) {
                        server.remove("carts", r);
                        n++;
                    }
                }
                if (n == 0) {
                    throw new Bad("没有这些购物车记录");
                }
                return ok("Msg", "删除了 " + n + " 条");
            }
            case "api/useraddress/getuseraddresslist":
                return ok("UserAddress", arr(server.where("addresses", "UserId", s(account(), "Id"))));
            case "api/useraddress/adduseraddress":
                return saveAddress();
            case "api/useraddress/changeuseraddressdefault":
                makeDefault(server.find("addresses", "UserAddressId", "Id"));
                return ok("Msg", "已设为默认地址");
            case "api/useraddress/deleteuseraddress":
                server.remove("addresses", server.find("addresses", "UserAddressId", "Id"));
                return ok("Msg", "已删除");
            case "api/orderinfo/addordergetsignbyshoppingcart": {
                JsonObject a = account(), address = address(a);
                JsonArray lines = new JsonArray();
                ArrayList<JsonObject> used = new ArrayList<>();
                for (String id : ids(server.need("ShoppingCartId"))) {
                    JsonObject r = server.row("carts", "Id", id);
                    if (r == null || !s(r, "AccountId").equals(s(a, "Id"))) {
                        throw new Bad("购物车里没有 " + id);
                    }
                    lines.add(line(server.row("goods", "Id", s(r, "GoodsId")), s(r, "AttributesName"), r.get("Count").getAsInt()));
                    used.add(r);
                }
                if (used.isEmpty()) {
                    throw new Bad("缺少 ShoppingCartId");
                }
                for (JsonObject r : used) {
                    server.remove("carts", r);
                }
                return signed(makeOrder(a, address, server.opt("Remark"), lines, LocalDateTime.now().format(ApiServer.MINUTE)));
            }
            case "api/orderinfo/addordergetsignbygoodsid": {
                JsonObject a = account(), address = address(a), g = server.find("goods", "GoodsId", "Id");
                int count = ApiServer.num(server.opt("count", "Count"), 1);
                if (count < 1) {
                    throw new Bad("count 须为正整数");
                }
                JsonArray lines = new JsonArray();
                lines.add(line(g, server.opt("AttributesName"), count));
                return signed(makeOrder(a, address, server.opt("Remark"), lines, LocalDateTime.now().format(ApiServer.MINUTE)));
            }
            case "api/orderinfo/getsignbyorderid":
                return signed(unpaid());
            case "api/orderinfo/getorderinfolist": {
                String state = server.opt("State");
                ArrayList<JsonObject> list = new ArrayList<>();
                for (JsonObject r : server.where("orders", "AccountId", s(account(), "Id"))) {
                    if (state.isEmpty() || state.equals(s(r, "State"))) {
                        list.add(0, r);
                    }
                }
                return ok("OrderInfo", server.page(list));
            }
            case "api/orderinfo/getorderinfo":
                return ok("OrderInfo", server.find("orders", "OrderInfoId", "Id"));
            case "api/orderinfo/cancelorderbyid":
                unpaid().addProperty("State", "2");
                return ok("Msg", "订单已取消");
            default:
                return null;
        }
    }

    private JsonObject account() {
        return server.find("accounts", "AccountId", "Id");
    }

    /** UserAddressId, which must be an address of that account. */
    private JsonObject address(JsonObject account) {
        JsonObject r = server.find("addresses", "UserAddressId", "Id");
        if (!s(r, "UserId").equals(s(account, "Id"))) {
            throw new Bad("这个地址不属于该账号");
        }
        return r;
    }

    /** Adds an address, or changes the one UserAddressId names; IsDefault 1 makes it the only default, 0 clears it. */
    private JsonObject saveAddress() {
        JsonObject a = account();
        String name = server.need("Name"), phone = server.need("Phone"), text = server.need("Address"), isDefault = server.opt("IsDefault");
        JsonObject r;
        if (server.opt("UserAddressId").isEmpty()) {
            r = o("Id", ++server.lastId, "UserId", a.get("Id"), "IsDefault", false);
            server.add("addresses", r);
        } else {
            r = address(a);
        }
        r.addProperty("Name", name);
        r.addProperty("Phone", phone);
        r.addProperty("Address", text);
        if (isDefault.equals("1")) {
            makeDefault(r);
        } else if (isDefault.equals("0")) {
            r.addProperty("IsDefault", false);
        }
        return ok("UserAddressId", s(r, "Id"));
    }

    private void makeDefault(JsonObject address) {
        for (JsonObject r : server.where("addresses", "UserId", s(address, "UserId"))) {
            r.addProperty("IsDefault", r == address);
        }
    }

    /** The unit price of a good in that attribute ("" = the good's own price). */
    private double price(JsonObject good, String attr) {
        if (attr.isEmpty()) {
            return good.get("Price").getAsDouble();
        }
        for (JsonElement e : good.getAsJsonArray("GoodsAttributes")) {
            if (s(e.getAsJsonObject(), "Name").equals(attr)) {
                return e.getAsJsonObject().get("Price").getAsDouble();
            }
        }
        throw new Bad(s(good, "Name") + " 没有属性 " + attr);
    }

    /** One order line (APIGoodsInfoModel entry). */
    JsonObject line(JsonObject good, String attr, int count) {
        return o("GoodsId", good.get("Id"), "Name", s(good, "Name"), "Image", s(good, "Image"), "Introduction", s(good, "Introduction"),
                "AttributesName", attr, "Price", money(price(good, attr)), "Count", count, "TotalCourse", good.get("TotalCourse"));
    }

    /** Stores an unpaid order (State "0"; "1" paid, "2" cancelled) whose Price is the total of its lines. */
    JsonObject makeOrder(JsonObject account, JsonObject address, String remark, JsonArray lines, String date) {
        double total = 0;
        for (JsonElement e : lines) {
            total += e.getAsJsonObject().get("Price").getAsDouble() * e.getAsJsonObject().get("Count").getAsInt();
        }
        JsonObject order = o("Id", ++server.lastId, "AccountId", account.get("Id"), "UserAddressId", address.get("Id"),
                "Address", s(address, "Name") + " " + s(address, "Phone") + " " + s(address, "Address"), "Remark", remark,
                "State", "0", "CreateDate", date, "Price", money(total), "APIGoodsInfoModel", lines);
        server.add("orders", order);
        return order;
    }

    private JsonObject unpaid() {
        JsonObject order = server.find("orders", "OrderInfoId", "Id");
        if (!s(order, "State").equals("0")) {
            throw new Bad("订单 " + s(order, "Id") + (s(order, "State").equals("1") ? " 已支付" : " 已取消"));
        }
        return order;
    }

    /** The payment order string of an order: its id and total, signed with the server's key. */
    private JsonObject signed(JsonObject order) {
        String body = "app_id=baileina&out_trade_no=" + s(order, "Id") + "&total_amount=" + s(order, "Price")
                + "&subject=order" + s(order, "Id");
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((body + "#baileina-stand-in-key").getBytes(StandardCharsets.UTF_8));
            return ok("Sign", body + "&sign_type=SHA256&sign=" + String.format("%064x", new BigInteger(1, hash)), "OrderInfoId", order.get("Id"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
