package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end (the iPAS web API under "iPAS-Mobile-WebAPIVersions/v1/" that
 * network/ServiceApi and com.cyvador.Service_Operations call), which can't be had here. A small
 * HTTP server on 127.0.0.1 seeded from stubs/backend-seed.json (or the file that the system
 * property "ipas.seed" names). It keeps what the app sends for its life and answers from it in
 * the JSON shape that the app reads: Status, Message, Data, and Links.Next on the paged lists.
 * Login starts a session (cookie IPASSESSION); the other APIs, except the district list, need it.
 * One command starts it: main, with the port from the system property "ipas.port" (default 8089).
 */
public class BackendServer {
    private static final String BASE = "/iPAS-Mobile-WebAPIVersions/v1/";
    private static final String COOKIE = "IPASSESSION";
    private static final double NEAR_KM = 10; // CurrentLocationActivity's ring
    private static final List<String> OPEN = Arrays.asList("GetAllDistricts", "Login", "Logout", "CheckLogin");
    private static final String[] DETAIL = {"Work_Code", "Status", "Work_Title", "Village", "Work_Nature", "Latitude",
            "Longitude", "End_Date", "AA_Amount", "Status_remark", "Start_Date", "AdminApprovalDate", "RemarkOnSite",
            "DateOfSitePhoto", "Contractor", "ExpectedComplitiondate", "TenderCost", "HandoverAgency", "WorkStartDate",
            "WorkProgress", "RemarkInWorkProgress", "WorkOrderDate", "MBWorkAmount", "PaymentDate", "AmountPaidNow",
            "WorkComplitionDate", "MaintaincePeriod", "CompletionDescription", "HandoverDate", "InitialSitePhoto",
            "WorkOrderPhoto", "WorkCompletePhoto", "MBLastPage"};
    private static final String[] MONEY = {"TotalFundReceived", "FundWithdrawl", "PreviousExpenditure", "TotalPayToAgency", "WorkDoneAmount"};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private JsonObject seed;
    private final Map<Integer, JsonObject> works = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;
    private String upName;
    private byte[] upBytes;
    private HttpServer server;

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext(BASE, b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(Integer.getInteger("ipas.port", 8089));
        System.out.println("Back-end stand-in at http://127.0.0.1:" + b.port() + BASE);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private BackendServer() throws IOException {
        reset();
    }

    /** Forgets what the app sent: the works, sessions and files are the seed's again. */
    public synchronized void reset() throws IOException {
        works.clear();
        sessions.clear();
        files.clear();
        String file = System.getProperty("ipas.seed", "stubs/backend-seed.json");
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("Works")) works.put(e.getAsJsonObject().get("WorkId").getAsInt(), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("Files").entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out;
        try {
            Map<String, String> p = new HashMap<>();
            upName = null;
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
            else if (type.contains("urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath().substring(BASE.length());
            if (path.startsWith("Default/ViewFile")) {
                byte[] f = files.get(p.get("id"));
                String mime = URLConnection.guessContentTypeFromName(String.valueOf(p.get("id")));
                send(ex, f == null ? 404 : 200, mime == null ? "application/octet-stream" : mime, f == null ? new byte[0] : f);
                return;
            }
            String op = path.substring(path.lastIndexOf('/') + 1);
            JsonObject user = sessions.get(sessionId(ex));
            out = gson.toJson(user == null && !OPEN.contains(op) ? answer(false, "Your session has ended, please Log In again", null)
                    : api(op, p, user, ex)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(answer(false, "Server error: " + e, null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private JsonObject api(String op, Map<String, String> p, JsonObject user, HttpExchange ex) {
        String did = p.containsKey("did") ? p.get("did") : user == null ? "" : str(user, "did");
        JsonObject w = works.get((int) num(p.containsKey("WorkId") ? p.get("WorkId") : p.get("ProposedWorkId")));
        switch (op) {
            case "GetAllDistricts":
                return answer(true, "", seed.get("Districts"));
            case "GetFinancialYear":
                return answer(true, "", seed.get("FinancialYears"));
            case "GetAllTalukas":
            case "GetAllPlanTypes":
            case "GetAllSchemes":
                JsonElement l = seed.getAsJsonObject(op.substring(6)).get(did);
                return answer(true, "", l == null ? new JsonArray() : l);
            case "Login":
                for (JsonElement e : seed.getAsJsonArray("Users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!str(u, "User_Name").equalsIgnoreCase(p.get("UserName")) || !str(u, "Password").equals(p.get("Password"))) continue;
                    if (!str(u, "did").equals(p.get("did"))) return answer(false, "The user does not belong to the selected district", null);
                    String sid = UUID.randomUUID().toString();
                    sessions.put(sid, u);
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; HttpOnly");
                    return answer(true, "Login Successfully", pub(u));
                }
                return answer(false, "The user name or password is incorrect", null);
            case "CheckLogin":
                return user != null && str(user, "User_Name").equalsIgnoreCase(p.get("uname")) && str(user, "did").equals(p.get("did"))
                        ? answer(true, "", pub(user)) : answer(false, "Your session has ended, please Log In again", null);
            case "Logout":
                sessions.remove(sessionId(ex));
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
                return answer(true, "Logout Successfully", null);
            case "ListProposedWorks":
                return page(op, p, select(did, "Proposed", p.get("workTitle")));
            case "ListWorkorders":
                return page(op, p, select(did, "Work Order", p.get("workTitle")));
            case "ListWorks":
                return page(op, p, select(did, p.get("Status"), p.get("workTitle")));
            case "LatLongAllWorks":
            case "ListAllWorks":
                return answer(true, "", nearby(op, did, p));
            case "UploadFileFromAPI":
                if (upName == null) return answer(false, "No file was sent", null);
                String stored = (++lastId) + "_" + upName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, upBytes);
                return answer(true, "File uploaded successfully", new JsonPrimitive(stored));
        }
        if (w == null) return answer(false, "No work found with this WorkId", null);
        String id = str(w, "WorkId");
        switch (op) {
            case "WorkDetails":
                return answer(true, "", "2".equals(str(user, "UserTypeId")) ? collectorDetail(w) : detail(w));
            case "ProposedWorkDetails":
                JsonObject d = new JsonObject();
                d.add("WorkId", w.get("WorkId"));
                d.addProperty("WorkCode", str(w, "Work_Code"));
                copy(w, d, "Work_Title", "WorkTitleLong");
                d.addProperty("District", name(seed.get("Districts"), "id", str(w, "did"), "name"));
                d.addProperty("Taluka", named(w, "Talukas", "TalukaId"));
                copy(w, d, "Village", "Ward");
                d.addProperty("Plan", named(w, "PlanTypes", "PlanTypeId"));
                d.addProperty("Scheme", named(w, "Schemes", "SchemeId"));
                copy(w, d, "IAName");
                d.addProperty("Status", estimated(w) ? "Estimation Submitted" : "Estimation Pending");
                d.addProperty("IsEstimationDetailsSubmitedbyIA", estimated(w));
                d.addProperty("SanctionWorkId", (int) num(str(w, "SanctionWorkId")));
                return answer(true, "", d);
            case "GetProposedWorkEstimation":
                if (w.has("Estimation")) return answer(true, "", w.get("Estimation"));
                JsonObject none = new JsonObject();
                none.addProperty("WorkEstimationId", 0);
                none.add("ProposedWorkId", w.get("WorkId"));
                return answer(true, "No estimation yet", none);
            case "AddWorkEstimation": {
                JsonObject old = w.has("Estimation") ? w.getAsJsonObject("Estimation") : null;
                int eid = old != null ? old.get("WorkEstimationId").getAsInt() : ++lastId;
                boolean sub = "true".equalsIgnoreCase(p.get("Submitted"));
                JsonObject e = new JsonObject();
                e.addProperty("WorkEstimationId", eid);
                e.add("ProposedWorkId", w.get("WorkId"));
                e.addProperty("Remarks", p.get("Remarks"));
                e.addProperty("Submitted", sub);
                e.addProperty("IMEI", p.get("IMEI"));
                e.addProperty("PreviousWorkEstimationStatus", old == null ? "" : old.get("Submitted").getAsBoolean() ? "Submitted" : "Saved");
                e.add("WorkEstimationImages", images(p, "WorkEstimateImages", "WorkEstimationId", eid));
                w.add("Estimation", e);
                return answer(true, sub ? "Work estimation submitted successfully" : "Work estimation saved successfully", e);
            }
            case "WorkOrderUpload":
                if (!move(w, "Work Order", "Not Started")) return answer(false, "The work order of this work is already in", null);
                set(w, p, "WorkOrderPhoto", "WorkOrderFile", "WorkOrderDate", "DateOfWorkOrder", "Contractor", "ContractorDetails",
                        "ExpectedComplitiondate", "ExpectedCompletionDate", "TenderCost", "TenderCost", "HandoverAgency", "HandoverAgency");
                return answer(true, "Work order uploaded successfully", new JsonPrimitive(id));
            case "StartWork":
                if (!move(w, "Not Started", "In Progress")) return answer(false, "Only a work that has not started can be started", null);
                set(w, p, "WorkStartDate", "StartDate", "Start_Date", "StartDate");
                return answer(true, "Work started successfully", new JsonPrimitive(id));
            case "AddWorkInspection": {
                double prev = num(str(w, "WorkProgress")), prog = num(p.get("Progress"));
                if (prev >= 100) return answer(false, "The work is 100% Completed, please complete the work", null);
                if (!"In Progress".equals(str(w, "Status")) || prog < prev || prog > 100)
                    return answer(false, "Progress must be between the previous progress and 100 for a work in progress", null);
                JsonArray list = w.has("Inspections") ? w.getAsJsonArray("Inspections") : new JsonArray();
                JsonObject last = list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject();
                boolean draft = last != null && !last.get("Submitted").getAsBoolean(), sub = "true".equalsIgnoreCase(p.get("Submitted"));
                int iid = draft ? last.get("WorkInspectionId").getAsInt() : ++lastId;
                if (draft) list.remove(list.size() - 1);
                JsonObject in = new JsonObject();
                in.addProperty("WorkInspectionId", iid);
                in.add("WorkId", w.get("WorkId"));
                in.addProperty("Progress", prog);
                in.addProperty("Remarks", p.get("Remarks"));
                in.addProperty("Submitted", sub);
                in.addProperty("IMEI", p.get("IMEI"));
                in.addProperty("Latitude", num(p.get("Latitude")));
                in.addProperty("Longitude", num(p.get("Longitude")));
                in.add("WorkImages", images(p, "WorkImages", "WorkInspectionId", iid));
                list.add(in);
                w.add("Inspections", list);
                if (sub) set(w, p, "WorkProgress", "Progress", "RemarkInWorkProgress", "Remarks");
                return answer(true, !sub ? "Work inspection saved successfully" : prog >= 100
                        ? "Work inspection submitted, the work is 100% Completed" : "Work inspection submitted successfully", in);
            }
            case "GetWorkInspection": {
                if (num(str(w, "WorkProgress")) >= 100) return answer(false, "The work is 100% Completed, please complete the work", null);
                JsonArray list = w.has("Inspections") ? w.getAsJsonArray("Inspections") : new JsonArray();
                JsonObject in = list.size() > 0 ? list.get(list.size() - 1).getAsJsonObject().deepCopy() : new JsonObject();
                if (list.size() == 0) {
                    in.addProperty("WorkInspectionId", 0);
                    in.add("WorkId", w.get("WorkId"));
                }
                in.add("PreviousProgress", str(w, "WorkProgress").isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(num(str(w, "WorkProgress"))));
                in.addProperty("Start_Date", str(w, "WorkStartDate"));
                JsonObject det = detail(w);
                copy(det, in, "IsFinalBillSubmitted", "AllowToSubmitExpenditure", "UnbilledAmount");
                return answer(true, "", in);
            }
            case "CompleteWork":
                if (!move(w, "In Progress", "Physically Completed")) return answer(false, "Only a work in progress can be completed", null);
                set(w, p, "WorkComplitionDate", "ActualCompletionDate", "WorkDoneAmount", "mbamount",
                        "CompletionDescription", "workcompletiondescrtiption", "WorkCompletePhoto", "expendituredoc");
                w.addProperty("WorkProgress", "100");
                return answer(true, "Work completed successfully", new JsonPrimitive(id));
            case "SubmitExpenditure":
                pay(w, p.get("expenditureamount"), p.get("Letterdt"), p.get("expendituredoc"));
                set(w, p, "WorkDoneAmount", "mbamount", "MBWorkAmount", "mbamount");
                return answer(true, "Expenditure submitted successfully", new JsonPrimitive(id));
            case "SubmitFinalBill":
                if (!"Physically Completed".equals(str(w, "Status"))) return answer(false, "Only a physically completed work takes a bill", null);
                pay(w, p.get("expenditureamount"), p.get("paymentdate"), p.get("expendituredoc"));
                if (!"true".equalsIgnoreCase(p.get("isfinalbill"))) return answer(true, "Payment submitted successfully", new JsonPrimitive(id));
                move(w, "Physically Completed", "Financially Completed");
                w.addProperty("IsFinalBillSubmitted", true);
                set(w, p, "MaintaincePeriod", "maintenanceperiod", "HandoverDate", "handoverdate");
                return answer(true, "Final bill submitted successfully", new JsonPrimitive(id));
            case "AddWorkSupervision": {
                JsonArray list = w.has("Supervisions") ? w.getAsJsonArray("Supervisions") : new JsonArray();
                JsonObject s = new JsonObject();
                int sid = ++lastId;
                s.addProperty("WorkSupervisionId", sid);
                s.add("WorkId", w.get("WorkId"));
                for (String k : new String[]{"Remark", "Submitted", "SubmittedDt", "IMEI", "Latitude", "Longitude"}) s.addProperty(k, p.get(k));
                s.addProperty("SupervisedBy", str(user, "Name"));
                s.add("WorkSupervisionImages", images(p, "worksupervisionimages", "WorkSupervisionId", sid));
                list.add(s);
                w.add("Supervisions", list);
                return answer(true, "Work supervision submitted successfully", s);
            }
        }
        return answer(false, "Unknown API " + op, null);
    }

    /** The work's details in ListWorkDetail's field names, with its money totals worked out. */
    private JsonObject detail(JsonObject w) {
        JsonObject d = new JsonObject();
        d.add("WorkId", w.get("WorkId"));
        for (String k : DETAIL) d.addProperty(k, str(w, k));
        d.addProperty("District", name(seed.get("Districts"), "id", str(w, "did"), "name"));
        d.addProperty("Taluka", named(w, "Talukas", "TalukaId"));
        d.addProperty("Plan", named(w, "PlanTypes", "PlanTypeId"));
        d.addProperty("Scheme", named(w, "Schemes", "SchemeId"));
        for (String k : MONEY) d.addProperty(k, fmt(num(str(w, k))));
        double paid = num(str(w, "TotalPayToAgency")), unbilled = num(str(w, "WorkDoneAmount")) - paid;
        d.addProperty("CashInHand", fmt(num(str(w, "TotalFundReceived")) - num(str(w, "PreviousExpenditure"))));
        d.addProperty("BalancePaymentAgency", fmt(unbilled));
        boolean fin = w.has("IsFinalBillSubmitted") && w.get("IsFinalBillSubmitted").getAsBoolean();
        d.addProperty("SavingAA", fin ? fmt(num(str(w, "AA_Amount")) - paid) : "");
        d.addProperty("SavingFR", fin ? fmt(num(str(w, "TotalFundReceived")) - paid) : "");
        d.addProperty("SavingFundWithdraw", fin ? fmt(num(str(w, "FundWithdrawl")) - paid) : "");
        d.addProperty("IsFinalBillSubmitted", fin);
        d.addProperty("AllowToSubmitExpenditure", "In Progress".equals(str(w, "Status")));
        d.addProperty("UnbilledAmount", unbilled);
        d.addProperty("TotalBillAmount", paid);
        return d;
    }

    /** The details as the collector's WorkDetailsNew reads them, with the supervision visits. */
    private JsonObject collectorDetail(JsonObject w) {
        JsonObject d = new JsonObject();
        d.add("WorkId", w.get("WorkId"));
        String[] from = {"Work_Code", "Work_Title", "Village", "IAName", "AA_Amount", "TotalFundReceived", "PreviousExpenditure",
                "AdminApprovalDate", "WorkStartDate", "End_Date", "WorkProgress", "Status", "Latitude", "Longitude"};
        String[] to = {"WorkCode", "WorkTitle", "VillageName", "AgencyName", "AAAmount", "TotalReleasedAmount", "TotalExpenditureAmount",
                "SanctionDate", "WorkStartDate", "WorkEndDate", "Progress", "Status", "Latitude", "Longitude"};
        for (int i = 0; i < from.length; i++) d.addProperty(to[i], str(w, from[i]));
        d.addProperty("TalukaName", named(w, "Talukas", "TalukaId"));
        d.addProperty("FYear", name(seed.get("FinancialYears"), "Value", str(w, "FY"), "Text"));
        d.addProperty("PlanTypeName", named(w, "PlanTypes", "PlanTypeId"));
        d.addProperty("SchemeTitle", named(w, "Schemes", "SchemeId"));
        JsonArray s = w.has("Supervisions") ? w.getAsJsonArray("Supervisions") : new JsonArray();
        d.addProperty("Supervision Visits", s.size());
        if (s.size() > 0) {
            JsonObject last = s.get(s.size() - 1).getAsJsonObject();
            d.addProperty("Last Supervision Remark", str(last, "Remark"));
            d.addProperty("Last Supervision Date", str(last, "SubmittedDt"));
        }
        return d;
    }

    /** One row of a list, in the names that the Realm list models read. */
    private JsonObject item(JsonObject w) {
        JsonObject i = new JsonObject();
        i.add("WorkId", w.get("WorkId"));
        i.addProperty("WorkTitle", str(w, "Work_Title"));
        i.addProperty("WorkCode", str(w, "Work_Code"));
        i.addProperty("PlanType", named(w, "PlanTypes", "PlanTypeId"));
        if ("Proposed".equals(str(w, "Status"))) {
            i.addProperty("DispalyStatus", estimated(w) ? "Estimation Submitted" : "Estimation Pending");
            i.addProperty("IsEstimationDetailsSubmitedbyIA", estimated(w));
            return i;
        }
        JsonObject d = detail(w);
        i.addProperty("Plan", i.get("PlanType").getAsString());
        copy(w, i, "Status");
        i.addProperty("AAAmount", str(w, "AA_Amount"));
        i.addProperty("EndDate", str(w, "End_Date"));
        i.addProperty("IsSupervise", Arrays.asList("Not Started", "In Progress", "On Hold").contains(str(w, "Status")) ? "Yes" : "No");
        copy(d, i, "IsFinalBillSubmitted", "UnbilledAmount", "TotalBillAmount");
        return i;
    }

    private List<JsonObject> select(String did, String status, String title) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject w : works.values())
            if (str(w, "did").equals(did) && str(w, "Status").equals(status)
                    && (title == null || str(w, "Work_Title").toLowerCase().contains(title.trim().toLowerCase()))) r.add(w);
        return r;
    }

    /** One page (query pageNo, from 1) of the list, with Links.Next naming the next page, or null on the last. */
    private JsonObject page(String op, Map<String, String> p, List<JsonObject> list) {
        int size = seed.get("PageSize").getAsInt(), pg = Math.max(1, (int) num(p.get("pageNo")));
        JsonArray data = new JsonArray();
        for (int i = (pg - 1) * size; i < Math.min(list.size(), pg * size); i++) data.add(item(list.get(i)));
        JsonObject a = answer(true, "", data), links = new JsonObject();
        links.addProperty("Next", pg * size < list.size() ? BASE + "APIs/" + op + "?pageNo=" + (pg + 1) : null);
        a.add("Links", links);
        return a;
    }

    /** The district's sanctioned works within NEAR_KM of curr_latitude/curr_longitude, nearest first, through the collector's filters. */
    private JsonArray nearby(String op, String did, Map<String, String> p) {
        final double lat = num(p.get("curr_latitude")), lng = num(p.get("curr_longitude"));
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject w : works.values())
            if (str(w, "did").equals(did) && !"Proposed".equals(str(w, "Status")) && km(w, lat, lng) <= NEAR_KM
                    && match(w, "SchemeId", p.get("schemeid")) && match(w, "PlanTypeId", p.get("plantypeid"))
                    && match(w, "TalukaId", p.get("talukaid")) && match(w, "FY", p.get("fy"))) r.add(w);
        r.sort((a, b) -> Double.compare(km(a, lat, lng), km(b, lat, lng)));
        JsonArray data = new JsonArray();
        for (JsonObject w : r) {
            JsonObject i = item(w);
            if (op.equals("LatLongAllWorks")) copy(w, i, "Latitude", "Longitude");
            data.add(i);
        }
        return data;
    }

    private static double km(JsonObject w, double lat, double lng) {
        double la = Math.toRadians(num(str(w, "Latitude"))), lb = Math.toRadians(lat), dl = Math.toRadians(lng - num(str(w, "Longitude")));
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static boolean match(JsonObject w, String key, String v) {
        return v == null || v.isEmpty() || v.equals("0") || v.equals(str(w, key));
    }

    private static boolean move(JsonObject w, String from, String to) {
        if (!from.equals(str(w, "Status"))) return false;
        w.addProperty("Status", to);
        return true;
    }

    /** A payment to the agency: added to the expenditure and to the total paid. */
    private static void pay(JsonObject w, String amount, String date, String doc) {
        for (String k : new String[]{"PreviousExpenditure", "TotalPayToAgency"}) w.addProperty(k, fmt(num(str(w, k)) + num(amount)));
        w.addProperty("AmountPaidNow", amount);
        w.addProperty("PaymentDate", date);
        w.addProperty("MBLastPage", doc);
    }

    private static boolean estimated(JsonObject w) {
        return w.has("Estimation") && w.getAsJsonObject("Estimation").get("Submitted").getAsBoolean();
    }

    /** Images sent as prefix[i].Image / .Latitude / .Longitude, each tagged with the owner's id. */
    private static JsonArray images(Map<String, String> p, String prefix, String idKey, int id) {
        JsonArray a = new JsonArray();
        for (int i = 0; p.containsKey(prefix + "[" + i + "].Image"); i++) {
            String k = prefix + "[" + i + "].";
            JsonObject m = new JsonObject();
            m.addProperty(idKey, id);
            m.addProperty("Image", p.get(k + "Image"));
            m.addProperty("Latitude", num(p.get(k + "Latitude")));
            m.addProperty("Longitude", num(p.get(k + "Longitude")));
            a.add(m);
        }
        return a;
    }

    private String named(JsonObject w, String kind, String idKey) {
        return name(seed.getAsJsonObject(kind).get(str(w, "did")), "id", str(w, idKey), "name");
    }

    private static String name(JsonElement list, String idKey, String id, String nameKey) {
        if (list != null) for (JsonElement e : list.getAsJsonArray()) if (id.equals(str(e.getAsJsonObject(), idKey))) return str(e.getAsJsonObject(), nameKey);
        return "";
    }

    private static JsonObject pub(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("Password");
        return u;
    }

    private static JsonObject answer(boolean ok, String message, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("Status", ok);
        a.addProperty("Message", message);
        a.add("Data", data == null ? JsonNull.INSTANCE : data);
        return a;
    }

    /** Sets w[to] = p[from] for each (to, from) pair. */
    private static void set(JsonObject w, Map<String, String> p, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) w.addProperty(pairs[i], p.get(pairs[i + 1]));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) to.add(k, from.has(k) ? from.get(k) : new JsonPrimitive(""));
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private String sessionId(HttpExchange ex) {
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            Matcher m = Pattern.compile(COOKIE + "=([^;,\\s]+)").matcher(c);
            while (m.find()) if (sessions.containsKey(m.group(1))) return m.group(1);
        }
        return "";
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String kv : text.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** multipart/form-data: text parts into p; the (one) file part into upName/upBytes. */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (f.find()) {
                upName = f.group(1);
                upBytes = v.getBytes(StandardCharsets.ISO_8859_1);
            } else p.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
