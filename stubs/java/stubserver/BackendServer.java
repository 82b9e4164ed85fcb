// Stand-in for the app's backend (a server that cannot be had here): answers the endpoints of
// Network/RetrofitAPIService under /api/ on 127.0.0.1, from state kept in memory and seeded from
// backend-data.json. It checks credentials and OTPs and changes what the requests change. Payment
// gateways are billing: it takes no payment, and every payment status it gives is unpaid.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class BackendServer {

    private final JsonObject data;
    private final Map<String, JsonObject> parentsByToken = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private final SecretKey gatewayKey;
    /** What the gateway reports of every payment started here. This stand-in takes no payment; only test code sets a paid status. */
    String gatewayStatus = "failed";
    /** How the app shows the dates of invoices and subscriptions. */
    private static final String DAY_MONTH_YEAR = "dd-MM-yyyy";
    /** The amounts of an invoice item that the app reads as numbers; the data leaves out those that are zero. */
    private static final String[] ITEM_AMOUNTS = {"buyItemPrice", "itemBalAmt", "itemDiscAmt", "itemLastPaidAmt", "itemPaidAmt",
            "lateFee", "oldItemBalAmt", "royaltyFee", "taxId", "taxRt", "taxAmt", "tax1Id", "tax1Rt", "tax1Amt", "tax2Id", "tax2Rt", "tax2Amt"};

    private BackendServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement invoice : data.getAsJsonArray("invoices")) {
            completeItems(invoice.getAsJsonObject());
        }
        try {
            gatewayKey = KeyGenerator.getInstance("AES").generateKey();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts a server on the given port of 127.0.0.1; 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The base URL to hand the app as the sipparentapp.baseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The state the server answers from: the seed data as the requests have changed it. */
    public JsonObject state() {
        return data;
    }

    /** The OTP last sent by SMS to that centre's parent, or null: this stand-in sends no SMS. */
    public synchronized String issuedOtp(String centerCode, String mobileNo) {
        return otps.get(centerCode.toUpperCase() + ":" + mobileNo);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        JsonObject parent = parentsByToken.get(exchange.getRequestHeaders().getFirst("authorizedToken"));
        JsonObject reply;
        synchronized (this) {
            reply = answer(path, query, body, parent);
        }
        byte[] bytes = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> query, JsonObject body, JsonObject parent) {
        switch (path) {
            case "v1/parentApp/userValidation":
                return userValidation(body);
            case "v1/parentApp/loginUser":
                return loginUser(body);
            case "v1/parentApp/password/generateOtp":
                return generateOtp(body);
            case "v1/verifyOTP":
                return verifyOtp(body);
            case "v1/parentApp/password/change":
                return changePassword(body, parent);
            case "v1/parentApp/students":
                return students(parent);
            case "v1/parentApp/version":
                return reply("true", "", data.get("versions"));
            case "v1/parentApp/student":
                return home(parent, query.get("studentId"));
            case "v1/parentApp/weblinks":
                return reply(true, "", data.get("links"));
            case "v1/student/rewards/flagUpdate":
                return updateRewardFlags(body, parent);
            case "v1/parentApp/images/partnerWithUs":
            case "v1/parentApp/images/programDetails":
            case "v1/parentApp/images/whatsNew":
                return reply(true, "", data.getAsJsonObject("images").get(path.substring(path.lastIndexOf('/') + 1)));
            case "v1/parentApp/brandBromiseDetails":
                return brandPromise(body, parent);
            case "v1/ParentApp/Products":
                return products(parent, query.get("studentId"), query.get("productType"));
            case "v1/ParentApp/ProductsCollected":
                return collected(parent, query.get("studentId"));
            case "v1/ParentApp/SaveOrUpdateProductRemeed":
                return redeem(body, parent);
            case "v1/ParentApp/cancelProductRedeemed":
                return cancelRedemption(body, parent);
            case "v1/parentApp/products/tshirtSize":
                return data.getAsJsonObject("tshirtSizes").has(string(body, "country"))
                        ? reply(true, "", data.getAsJsonObject("tshirtSizes").get(string(body, "country")))
                        : reply(false, "No T-shirt sizes for this country", null);
            case "v1/parentApp/student/invoices":
                return invoices(parent, query);
            case "v1/student/invoice":
                return createInvoice(body, parent);
            case "v1/parentApp/invoice/payment/token":
                return paymentToken(body, parent);
            case "v1/parentApp/invoice/payment/ccAvenue/Encryption":
                return encryption(body, parent);
            case "v1/parentApp/invoice/payment/status":
                return paymentStatus(parent, query.get("invoiceHdrId"));
            case "v1/parentApp/invoice/update/payment":
                return updatePayment(body, parent);
            case "v1/parentApp/emailId/update":
                return updateEmail(body, parent);
            case "v1/items/subscription/invoice":
                return plans(query);
            case "v1/subscription/history":
                return subscriptionHistory(parent, query);
            case "v1/student/redeemPointHistory":
                return rewards(parent, query.get("studentId"));
            case "v1/student/rewards/scratchFlagUpdate":
                return scratch(body, parent);
            case "v1/parentApp/student/attendance":
                return ownStudent(parent, query.get("studentId"), data.getAsJsonObject("attendance"));
            case "v1/parentApp/images/lifeLine":
                return roadMap(body);
            case "v1/student/studentCompletedLevel":
                return ownStudent(parent, query.get("studentId"), data.getAsJsonObject("completedLevels"));
            case "v1/student/studentSplitUpMarks":
                return ownStudent(parent, query.get("studentId"), data.getAsJsonObject("splitUpMarks").getAsJsonObject(query.get("studentId")), query.get("levelId"));
            case "v1/parentApp/splitupGrade":
                return reply(true, "", data.get("grades"));
            case "v1/parentApp/level/splitUpBenefits":
                return data.getAsJsonObject("benefits").has(string(body, "levelName"))
                        ? reply(true, "", data.getAsJsonObject("benefits").get(string(body, "levelName")))
                        : reply(false, "No benefits found for this level", null);
            default:
                return null;
        }
    }

    private JsonObject userValidation(JsonObject body) {
        JsonObject parent = findParent(body);
        JsonObject responseData = new JsonObject();
        responseData.addProperty("otpRequired", parent != null && parent.get("firstLogin").getAsBoolean());
        boolean valid = parent != null && !parent.get("firstLogin").getAsBoolean();
        return reply(String.valueOf(valid), valid ? "Valid user" : parent == null ? "Mobile number not registered with this centre" : "Please set your password", responseData);
    }

    private JsonObject loginUser(JsonObject body) {
        JsonObject parent = findParent(body);
        if (parent == null || parent.get("firstLogin").getAsBoolean() || !parent.get("password").getAsString().equals(string(body, "mPassword"))) {
            JsonObject responseData = new JsonObject();
            responseData.addProperty("loginErrorMessage", parent == null ? "Mobile number not registered with this centre" : "Invalid password, please try again");
            responseData.addProperty("studentLockLoginStatus", "N");
            return reply("false", "Invalid credentials", responseData);
        }
        String token = UUID.randomUUID().toString();
        parentsByToken.put(token, parent);
        JsonObject responseData = new JsonObject();
        responseData.addProperty("mobileUserToken", token);
        responseData.addProperty("mCenterCode", parent.get("mCenterCode").getAsString());
        responseData.addProperty("mParentMobileNo", parent.get("mParentMobileNo").getAsString());
        responseData.addProperty("mContactPerson", parent.get("mContactPerson").getAsString());
        JsonArray list = studentsOf(parent);
        responseData.addProperty("multipleStudentsFlag", String.valueOf(list.size() > 1));
        responseData.add("studentsList", list);
        return reply("true", "Login successful", responseData);
    }

    private JsonObject generateOtp(JsonObject body) {
        JsonObject parent = findParent(body);
        if (parent == null) {
            return reply("false", "Mobile number not registered with this centre", null);
        }
        String key = otpKey(body);
        if (!"Y".equals(string(body, "resendOTPFlag")) || !otps.containsKey(key)) {
            otps.put(key, String.valueOf(100000 + random.nextInt(900000)));
        }
        JsonObject responseData = new JsonObject();
        responseData.addProperty("OTP", otps.get(key));
        return reply("true", "OTP sent", responseData);
    }

    private JsonObject verifyOtp(JsonObject body) {
        String otp = otps.get(otpKey(body));
        boolean valid = otp != null && otp.equals(string(body, "otp"));
        JsonObject responseData = new JsonObject();
        responseData.addProperty("otp", valid ? otp : "");
        return reply(valid, valid ? "OTP verified" : "Invalid OTP", responseData);
    }

    private JsonObject changePassword(JsonObject body, JsonObject parent) {
        String existing = string(body, "mExistingPassword");
        if (parent == null) {
            // The first-login and forgotten-password path sends no token but the OTP issued for
            // that centre and number as the existing password.
            parent = findParent(body);
            if (parent == null || existing.isEmpty() || !existing.equals(otps.get(otpKey(body)))) {
                return reply("false", "Invalid OTP", null);
            }
            otps.remove(otpKey(body));
        } else if (!parent.get("password").getAsString().equals(existing) && !existing.equals(otps.get(otpKey(parent)))) {
            return reply("false", "Old password is incorrect", null);
        }
        parent.addProperty("password", string(body, "mNewPassword"));
        parent.addProperty("firstLogin", false);
        return reply("true", "Password changed successfully", null);
    }

    private JsonObject students(JsonObject parent) {
        if (parent == null) {
            return reply("false", "Session expired, please log in again", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : parent.getAsJsonArray("students")) {
            list.add(data.getAsJsonObject("students").get(id.getAsString()));
        }
        return reply("true", "", list);
    }

    /** The home data of one of the parent's students; a 404 for anyone else's. */
    private JsonObject home(JsonObject parent, String studentId) {
        if (parent == null) {
            return reply("false", "Session expired, please log in again", null);
        }
        JsonObject student = studentOf(parent, studentId);
        return student == null ? null : reply("true", "", student);
    }

    /** The student of that id when it is one of the parent's, else null; null too without a parent. */
    private JsonObject studentOf(JsonObject parent, String studentId) {
        if (parent == null) {
            return null;
        }
        for (JsonElement id : parent.getAsJsonArray("students")) {
            if (id.getAsString().equals(studentId)) {
                return data.getAsJsonObject("students").getAsJsonObject(studentId);
            }
        }
        return null;
    }

    private JsonObject updateRewardFlags(JsonObject body, JsonObject parent) {
        JsonObject student = studentOf(parent, string(body, "studentId"));
        if (student == null) {
            return reply(false, "Student not found", null);
        }
        student.addProperty("playstoreReviewFlag", string(body, "rewardsFlag"));
        student.addProperty("firstLoginFlag", string(body, "firstTimeLoginFlag"));
        return reply(true, "Reward flags updated", null);
    }

    private JsonObject brandPromise(JsonObject body, JsonObject parent) {
        JsonObject student = studentOf(parent, string(body, "studentId"));
        JsonElement promise = data.getAsJsonObject("brandPromises").get(string(body, "levelName"));
        if (student == null || promise == null) {
            return reply(false, "No brand promise found for this level", null);
        }
        JsonObject responseData = new JsonObject();
        responseData.addProperty("levelName", string(body, "levelName"));
        responseData.add("brandPromise", promise);
        return reply(true, "", responseData);
    }

    /** The entry of table under key (the student's id, unless given) when the student is the parent's. */
    private JsonObject ownStudent(JsonObject parent, String studentId, JsonObject table, String... key) {
        String entry = key.length > 0 ? key[0] : studentId;
        if (studentOf(parent, studentId) == null || table == null || !table.has(entry)) {
            return reply("false", "No data found", null);
        }
        return reply("true", "", table.get(entry));
    }

    /** The products of that type, each carrying the student's spendable points. */
    private JsonObject products(JsonObject parent, String studentId, String productType) {
        return withBalance(parent, studentId, "products", "productListData", product -> string(product, "productType").equals(productType));
    }

    /** The student's redemptions, each carrying the student's current points balance. */
    private JsonObject collected(JsonObject parent, String studentId) {
        return withBalance(parent, studentId, "redemptions", "productCollectedListData", redemption -> string(redemption, "studentId").equals(studentId));
    }

    /** The entries of the table that match, each carrying the student's points balance, listed as the redeem screens read them. */
    private JsonObject withBalance(JsonObject parent, String studentId, String table, String listName, Predicate<JsonObject> matches) {
        JsonObject student = studentOf(parent, studentId);
        if (student == null) {
            return reply("false", "Student not found", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(table)) {
            if (matches.test(element.getAsJsonObject())) {
                element.getAsJsonObject().add("studentTotalRedeemPoints", student.get("redeemPoints"));
                list.add(element);
            }
        }
        JsonObject entry = new JsonObject();
        entry.add(listName, list);
        JsonArray responseData = new JsonArray();
        responseData.add(entry);
        return reply("true", "", responseData);
    }

    /** Records a redemption in status "1" when the balance and the stock allow it; answers its claim number. */
    private JsonObject redeem(JsonObject body, JsonObject parent) {
        JsonObject student = studentOf(parent, string(body, "studentId"));
        JsonObject product = product(string(body, "productId"));
        if (student == null || product == null || !"REDEEM".equals(string(product, "productType"))) {
            return reply(false, "Product not found", null);
        }
        int points = Integer.parseInt(string(product, "pointsRequired"));
        if (student.get("redeemPoints").getAsInt() < points) {
            return reply(false, "Not enough points to redeem this product", null);
        }
        if (Integer.parseInt(string(product, "inStock")) < 1) {
            return reply(false, "This product is out of stock", null);
        }
        transfer(student, -points, product, -1);
        JsonArray redemptions = data.getAsJsonArray("redemptions");
        int registerId = 5001 + redemptions.size();
        JsonObject redemption = new JsonObject();
        for (String field : new String[]{"productId", "productName", "productDesc", "productType", "imagePath", "pointsRequired"}) {
            redemption.add(field, product.get(field));
        }
        redemption.addProperty("studentId", string(body, "studentId"));
        redemption.addProperty("studentName", student.get("studentFullName").getAsString());
        redemption.addProperty("tshirtSize", string(body, "tshirtSize"));
        redemption.addProperty("totalPointsRedeemed", String.valueOf(points));
        redemption.addProperty("redeemedRegisterId", String.valueOf(registerId));
        redemption.addProperty("redeemClaimNo", "RC" + registerId);
        redemption.addProperty("redeemedStatus", "1");
        redemption.addProperty("redeemedDtDisp", today("dd/MM/yyyy"));
        redemptions.add(redemption);
        return reply(true, "Product redeemed", new JsonPrimitive("RC" + registerId));
    }

    /** Cancels a redemption still in status "1", giving back its points and its stock. */
    private JsonObject cancelRedemption(JsonObject body, JsonObject parent) {
        for (JsonElement element : data.getAsJsonArray("redemptions")) {
            JsonObject redemption = element.getAsJsonObject();
            JsonObject student = studentOf(parent, string(redemption, "studentId"));
            if (student != null && string(redemption, "redeemedRegisterId").equals(string(body, "redeem_id"))) {
                if (!"1".equals(string(redemption, "redeemedStatus"))) {
                    return reply(false, "Only an order in requisition can be cancelled", null);
                }
                redemption.addProperty("redeemedStatus", "3");
                redemption.addProperty("cancelledDtDisp", today("dd/MM/yyyy"));
                transfer(student, Integer.parseInt(string(redemption, "totalPointsRedeemed")), product(string(redemption, "productId")), 1);
                return reply(true, "Order " + string(redemption, "redeemClaimNo") + " cancelled", null);
            }
        }
        return reply(false, "Order not found", null);
    }

    private JsonObject product(String productId) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (string(product.getAsJsonObject(), "productId").equals(productId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the points to the student's balance and the units to the product's stock; either may be negative. */
    private static void transfer(JsonObject student, int points, JsonObject product, int units) {
        student.addProperty("redeemPoints", student.get("redeemPoints").getAsInt() + points);
        product.addProperty("inStock", String.valueOf(Integer.parseInt(string(product, "inStock")) + units));
    }

    /** The student's invoices with their centre and student details, narrowed by the request's filters. */
    private JsonObject invoices(JsonObject parent, Map<String, String> query) {
        JsonObject student = studentOf(parent, query.get("studentId"));
        if (student == null) {
            return reply("false", "Student not found", null);
        }
        String id = query.getOrDefault("invoiceHdrId", "0");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (string(invoice, "studentId").equals(query.get("studentId"))
                    && ("0".equals(id) || string(invoice, "invoiceHdrId").equals(id))
                    && (!query.containsKey("invoicePaidStatus") || string(invoice, "invoicePaid").equals(query.get("invoicePaidStatus")))
                    && (!"Y".equals(query.get("paymentGatewayStatusFlag")) || !string(invoice, "paymentGatewayStatus").isEmpty())) {
                JsonObject studentInfo = new JsonObject();
                studentInfo.addProperty("studentId", student.get("studentId").getAsInt());
                for (String field : new String[]{"studentFirstName", "studentLastName", "studentNo"}) {
                    studentInfo.add(field, student.get(field));
                }
                invoice.add("studentInfo", studentInfo);
                invoice.add("locationInfo", centreOf(student).get("locationInfo"));
                list.add(invoice);
            }
        }
        return reply("true", "", list);
    }

    /** Creates an unpaid invoice of the items in the request for the parent's student; answers its id. */
    private JsonObject createInvoice(JsonObject body, JsonObject parent) {
        JsonObject student = studentOf(parent, string(body, "studentInfoId"));
        JsonArray items = body.getAsJsonArray("invoiceDtlList");
        if (student == null || items == null || items.size() == 0) {
            return reply(false, "Invoice could not be created", null);
        }
        JsonArray invoices = data.getAsJsonArray("invoices");
        String id = String.valueOf(9101 + invoices.size());
        String today = today(DAY_MONTH_YEAR);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceHdrId", id);
        invoice.addProperty("invoiceNo", "INV-" + id);
        invoice.addProperty("studentId", string(body, "studentInfoId"));
        invoice.addProperty("invoiceDtDisp", today);
        invoice.addProperty("invoiceDueDtDisp", today);
        for (String field : new String[]{"invoiceForMonth", "invoiceForYear", "courseName"}) {
            invoice.addProperty(field, string(body, field));
        }
        invoice.addProperty("levelName", string(student, "currentLevelName"));
        for (String field : new String[]{"basicAmt", "invoiceDiscAmt", "taxAmt", "invoiceAmt"}) {
            invoice.addProperty(field, whole(string(body, field)));
        }
        invoice.addProperty("lateFee", "0");
        invoice.addProperty("invoicePaidAmt", "0");
        invoice.addProperty("invoicePaid", "N");
        invoice.addProperty("paymentGatewayStatus", "");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            item.addProperty("invoiceDtlId", id + i);
            item.addProperty("itemBalAmt", string(item, "itemAmt"));
            item.addProperty("itemBasicAmt", new BigDecimal(string(item, "itemPrice")).multiply(new BigDecimal(string(item, "qty"))).toPlainString());
        }
        invoice.add("invoiceDtlList", items);
        completeItems(invoice);
        for (JsonElement plan : data.getAsJsonArray("plans")) {
            if (string(plan.getAsJsonObject(), "itemId").equals(string(items.get(0).getAsJsonObject(), "itemId"))) {
                invoice.add("subscriptionMonths", plan.getAsJsonObject().get("noOfMonthsForInvoice"));
            }
        }
        invoices.add(invoice);
        return reply(true, "Invoice INV-" + id + " created", new JsonPrimitive(id));
    }

    /**
     * Records a gateway payment starting for the unpaid invoice of the parent's student that the
     * request's mtx begins with, and answers that invoice; null when there is none.
     */
    private JsonObject paymentAttempt(JsonObject body, JsonObject parent) {
        JsonObject parameters = new JsonParser().parse(string(body, "parameterString")).getAsJsonObject();
        JsonObject invoice = invoiceOf(parent, string(parameters, "mtx").split("-")[0]);
        if (invoice == null || "Y".equals(string(invoice, "invoicePaid"))) {
            return null;
        }
        invoice.addProperty("paymentGatewayMtx", string(parameters, "mtx"));
        return invoice;
    }

    /** The Open gateway's token for a payment of the invoice. */
    private JsonObject paymentToken(JsonObject body, JsonObject parent) {
        if (paymentAttempt(body, parent) == null) {
            return reply("false", "Invoice not found or already paid", null);
        }
        JsonObject responseData = new JsonObject();
        // The id is made here at random, with no call to any gateway, so no gateway ever issued
        // it; only the mtx recorded by paymentAttempt ties it to the invoice.
        responseData.addProperty("id", "pay_" + UUID.randomUUID());
        return reply("true", "", responseData);
    }

    /** The CCAvenue request: the payment's parameters encrypted with this server's key, and the centre's access code. */
    private JsonObject encryption(JsonObject body, JsonObject parent) {
        JsonObject invoice = paymentAttempt(body, parent);
        if (invoice == null) {
            return reply(false, "Invoice not found or already paid", null);
        }
        JsonObject responseData = new JsonObject();
        try {
            Cipher cipher = Cipher.getInstance("AES");
            // The key is a random AES key made when this server starts and never shared, so no
            // gateway can decrypt encVal; it only has the form of an encrypted request, written as
            // hex.
            cipher.init(Cipher.ENCRYPT_MODE, gatewayKey);
            StringBuilder encVal = new StringBuilder();
            for (byte b : cipher.doFinal(string(body, "parameterString").getBytes(StandardCharsets.UTF_8))) {
                encVal.append(String.format("%02x", b));
            }
            responseData.addProperty("encVal", encVal.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject student = data.getAsJsonObject("students").getAsJsonObject(string(invoice, "studentId"));
        responseData.add("accessCode", centreOf(student).get("ccAvenueAccessCode"));
        return reply(true, "", responseData);
    }

    /**
     * What the gateway reports of the invoice's last payment, kept on the invoice. This stand-in
     * takes no payment, so that is gatewayStatus: "failed" unless a test sets it.
     */
    private JsonObject paymentStatus(JsonObject parent, String invoiceHdrId) {
        JsonObject invoice = invoiceOf(parent, invoiceHdrId);
        boolean started = invoice != null && !string(invoice, "paymentGatewayMtx").isEmpty();
        JsonObject status = new JsonObject();
        status.addProperty("invoiceHdrId", invoiceHdrId);
        status.addProperty("status", started ? gatewayStatus : "failed");
        status.addProperty("errorDescription", !started ? "No payment found for this invoice" : "failed".equals(gatewayStatus) ? "Payment not received" : "");
        if (started) {
            invoice.addProperty("paymentGatewayStatus", gatewayStatus);
        }
        JsonArray responseData = new JsonArray();
        responseData.add(status);
        return reply("true", "", responseData);
    }

    /** Marks an invoice paid with the request's amounts once the gateway has confirmed its payment. */
    private JsonObject updatePayment(JsonObject body, JsonObject parent) {
        JsonObject invoice = invoiceOf(parent, string(body, "invoiceHdrId"));
        if (invoice == null || !Arrays.asList("captured", "late_authorized").contains(string(invoice, "paymentGatewayStatus"))) {
            return reply(false, "The payment of this invoice is not confirmed", null);
        }
        String today = today(DAY_MONTH_YEAR);
        invoice.addProperty("invoicePaid", "Y");
        invoice.addProperty("invoicePaidAmt", whole(string(body, "invoicePaidAmt")));
        invoice.addProperty("invoicePaidDtDisp", today);
        invoice.addProperty("paymentDtDisp", today);
        invoice.addProperty("invoicePaidBy", "4");
        invoice.addProperty("paymentGatewayMtx", string(body, "paymentGatewayMtx"));
        JsonArray vouchers = new JsonArray();
        vouchers.add("RCPT-" + string(invoice, "invoiceHdrId"));
        invoice.add("voucherNos", vouchers);
        for (JsonElement item : invoice.getAsJsonArray("invoiceDtlList")) {
            item.getAsJsonObject().addProperty("itemAmtPaid", "Y");
            item.getAsJsonObject().add("itemPaidAmt", item.getAsJsonObject().get("itemAmt"));
        }
        if (invoice.has("subscriptionMonths")) {
            extendSubscription(invoice);
        }
        return reply(true, "Payment updated", null);
    }

    /** A paid plan extends the student's practice portal validity from its end, or from today once it has ended. */
    private void extendSubscription(JsonObject invoice) {
        JsonObject student = data.getAsJsonObject("students").getAsJsonObject(string(invoice, "studentId"));
        String end = string(student, "subscriptionValidityEndDt");
        LocalDate start = end.isEmpty() || LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(end.substring(0, 10));
        LocalDate until = start.plusMonths(Long.parseLong(string(invoice, "subscriptionMonths")));
        String plan = string(invoice.getAsJsonArray("invoiceDtlList").get(0).getAsJsonObject(), "itemDesc");
        student.addProperty("subscriptionValidityStartDt", start + " 12:00:00");
        student.addProperty("subscriptionValidityEndDt", until + " 12:00:00");
        student.addProperty("subscriptionName", plan);
        student.addProperty("subscriptionAmount", string(invoice, "invoiceAmt"));
        student.add("subscriptionNoOfMonths", invoice.get("subscriptionMonths"));
        DateTimeFormatter display = DateTimeFormatter.ofPattern(DAY_MONTH_YEAR);
        JsonObject subscription = new JsonObject();
        subscription.add("studentId", invoice.get("studentId"));
        subscription.add("invoiceHdrId", invoice.get("invoiceHdrId"));
        subscription.addProperty("itemName", plan);
        subscription.add("amount", invoice.get("invoiceAmt"));
        subscription.addProperty("validityStartDtDisp", start.format(display));
        subscription.addProperty("validityEndDtDisp", until.format(display));
        data.getAsJsonArray("subscriptions").add(subscription);
    }

    private JsonObject updateEmail(JsonObject body, JsonObject parent) {
        JsonObject student = studentOf(parent, string(body, "studentId"));
        String email = string(body, "studentEmailAddress");
        if (student == null || !email.contains("@")) {
            return reply(false, "Please enter a valid Email Id", null);
        }
        student.addProperty("studentEmailAddress", email);
        return reply(true, "Email Id updated", new JsonPrimitive(email));
    }

    /** The centre's practice portal plans for the course, or the one plan asked for by its item id. */
    private JsonObject plans(Map<String, String> query) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (string(plan, "centerCode").equalsIgnoreCase(query.getOrDefault("centerCode", ""))
                    && ("0".equals(query.getOrDefault("itemId", "0")) || string(plan, "itemId").equals(query.get("itemId")))
                    && string(plan, "courseId").equals(query.get("courseId"))) {
                list.add(plan);
            }
        }
        JsonObject responseData = new JsonObject();
        responseData.add("itemCourseList", list);
        return reply(true, "", responseData);
    }

    /** The student's practice portal subscriptions, or the one that an invoice paid for. */
    private JsonObject subscriptionHistory(JsonObject parent, Map<String, String> query) {
        if (studentOf(parent, query.get("studentId")) == null) {
            return reply(false, "Student not found", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            if (string(subscription, "studentId").equals(query.get("studentId"))
                    && (!query.containsKey("invoiceHdrId") || string(subscription, "invoiceHdrId").equals(query.get("invoiceHdrId")))) {
                list.add(subscription);
            }
        }
        JsonObject responseData = new JsonObject();
        responseData.add("subscriptionList", list);
        return reply(true, "", responseData);
    }

    /** Gives each item of the invoice its invoice's id and the zero amounts that the data leaves out. */
    private static void completeItems(JsonObject invoice) {
        for (JsonElement item : invoice.getAsJsonArray("invoiceDtlList")) {
            item.getAsJsonObject().add("invoiceHdrId", invoice.get("invoiceHdrId"));
            for (String field : ITEM_AMOUNTS) {
                if (!item.getAsJsonObject().has(field)) {
                    item.getAsJsonObject().addProperty(field, "0");
                }
            }
        }
    }

    /** The invoice of that id when its student is one of the parent's, else null. */
    private JsonObject invoiceOf(JsonObject parent, String invoiceHdrId) {
        for (JsonElement element : data.getAsJsonArray("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (string(invoice, "invoiceHdrId").equals(invoiceHdrId) && studentOf(parent, string(invoice, "studentId")) != null) {
                return invoice;
            }
        }
        return null;
    }

    private JsonObject centreOf(JsonObject student) {
        for (JsonElement centre : data.getAsJsonArray("centres")) {
            if (string(centre.getAsJsonObject(), "locationId").equals(string(student, "locationId"))) {
                return centre.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String today(String pattern) {
        return LocalDate.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String whole(String amount) {
        return new BigDecimal(amount.isEmpty() ? "0" : amount).setScale(0, RoundingMode.HALF_EVEN).toPlainString();
    }

    /** The student's reward cards, each carrying the student's current points balance. */
    private JsonObject rewards(JsonObject parent, String studentId) {
        JsonObject student = studentOf(parent, studentId);
        if (student == null) {
            return reply("false", "Student not found", null);
        }
        JsonArray cards = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("rewards")) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("studentId").getAsString().equals(studentId)) {
                card.addProperty("redeemPoints", student.get("redeemPoints").getAsString());
                cards.add(card);
            }
        }
        return reply("true", "", cards);
    }

    private JsonObject scratch(JsonObject body, JsonObject parent) {
        for (JsonElement element : data.getAsJsonArray("rewards")) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("studentRedeemId").getAsString().equals(string(body, "studentRedeemId"))
                    && studentOf(parent, card.get("studentId").getAsString()) != null) {
                card.addProperty("scratchCardFlag", string(body, "scratchCardFlag"));
                return reply(true, "Scratch card updated", null);
            }
        }
        return reply(false, "Reward not found", null);
    }

    private JsonObject roadMap(JsonObject body) {
        JsonObject responseData = new JsonObject();
        JsonElement image = data.getAsJsonObject("roadMaps").get(string(body, "levelName") + "|" + string(body, "gender"));
        responseData.addProperty("imagePath", image == null ? "" : image.getAsString());
        return reply("true", "", responseData);
    }

    private JsonArray studentsOf(JsonObject parent) {
        JsonArray list = new JsonArray();
        for (JsonElement id : parent.getAsJsonArray("students")) {
            JsonObject student = data.getAsJsonObject("students").getAsJsonObject(id.getAsString());
            JsonObject entry = new JsonObject();
            for (String field : new String[]{"studentId", "studentNo", "studentFullName", "studentFirstName"}) {
                entry.add(field, student.get(field));
            }
            list.add(entry);
        }
        return list;
    }

    private JsonObject findParent(JsonObject body) {
        for (JsonElement element : data.getAsJsonArray("parents")) {
            JsonObject parent = element.getAsJsonObject();
            if (parent.get("mParentMobileNo").getAsString().equals(string(body, "mParentMobileNo"))
                    && parent.get("mCenterCode").getAsString().equalsIgnoreCase(string(body, "mCenterCode"))) {
                return parent;
            }
        }
        return null;
    }

    private static String otpKey(JsonObject body) {
        return string(body, "mCenterCode").toUpperCase() + ":" + string(body, "mParentMobileNo");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(Object success, String message, JsonElement responseData) {
        JsonObject reply = new JsonObject();
        reply.add("success", new Gson().toJsonTree(success));
        reply.addProperty("message", message);
        if (responseData != null) {
            reply.add("responseData", responseData);
        }
        return reply;
    }
}
