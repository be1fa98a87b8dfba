package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the premium reports' order service, not a billing service: createorder.php
 * takes the order sent and answers it created, with an order id made from the request's fields;
 * the payment token (instamojo_token) is answered unpaid (status false), always, whatever is sent.
 * It also serves each report's sample as a tiny plain PDF written here, per type and language.
 */
final class PremiumOrders {
    private static final List<String> TYPES = List.of("kundli", "matching", "varshphal");

    private PremiumOrders() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/php/admin/createorder.php", PremiumOrders::createOrder);
        routes.put("/default/vedicrishilambda#instamojo_token", PremiumOrders::token);
        routes.put("/app/sample_pdf.php", PremiumOrders::sample);
    }

    /** {status true, orderid}: the kind of order, the phone and a digest of everything sent. */
    private static Object createOrder(Map<String, Object> request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("orderid", ApiServer.text(request, "orderfor") + "-" + ApiServer.text(request, "phone") + "-"
                + Integer.toUnsignedString(request.toString().hashCode(), 36).toUpperCase());
        return answer;
    }

    /** No payment is ever made here: the token is refused for any amount. */
    private static Object token(Map<String, Object> request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("message", "No payment for " + ApiServer.text(request, "amount") + ": this stand-in takes none.");
        return answer;
    }

    /** One page saying which report's sample it is, in which language; an unknown type is 404. */
    private static Object sample(Map<String, Object> request) {
        String type = ApiServer.text(request, "type");
        if (!TYPES.contains(type)) {
            return null;
        }
        String stream = "BT /F1 18 Tf 72 720 Td (Sample of the premium " + type + " report, language "
                + ApiServer.text(request, "language").replaceAll("[^a-z]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
