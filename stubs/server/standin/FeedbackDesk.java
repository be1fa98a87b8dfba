package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the app backend's feedback endpoint: it takes the form the Feedback
 * screen posts (name, number, email, message), refuses one without its name, email or message
 * (400), and acknowledges it from what was sent. Nothing is stored.
 */
final class FeedbackDesk {
    private FeedbackDesk() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/app/feedback.php", FeedbackDesk::receive);
    }

    private static Object receive(Map<String, Object> request) {
        String name = ApiServer.text(request, "name");
        String email = ApiServer.text(request, "email");
        String message = ApiServer.text(request, "message");
        if (name.isEmpty() || email.isEmpty() || message.isEmpty()) {
            throw new IllegalArgumentException("name, email and message are required");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", "false");
        answer.put("message", "Thank you, " + name + ": your " + message.length()
                + " characters reached us; we answer at " + email + ".");
        return answer;
    }
}
