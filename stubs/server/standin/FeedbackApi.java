/*
 * Feedback to the stand-in backend (/api/user/feedback, multipart: type, content and up to eight
 * images[]); each user's feedback is kept with the user.
 */
package standin;

import standin.ApiServer.ApiError;
import standin.ApiServer.User;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackApi {

    /** The most images the feedback screen attaches (FeedbackActivity.MAX_IMAGE_COUNT). */
    private static final int MAX_IMAGES = 8;

    /** One feedback: its type (1-3), its text and the names of its images. */
    static final class Feedback {
        int type;
        String content;
        final List<String> images = new ArrayList<>();
        long time;

        @Override
        public String toString() {
            return "type " + type + ": " + content + " " + images;
        }
    }

    private final ApiServer server;

    FeedbackApi(ApiServer server) {
        this.server = server;
    }

    void addRoutes() {
        server.route("/api/user/feedback", true, request -> {
            Multipart form = new Multipart(request);
            Feedback feedback = new Feedback();
            feedback.type = ApiServer.parseIntOrZero(form.require("type"));
            if (feedback.type < 1 || feedback.type > 3) {
                throw new ApiError(ApiServer.PARA_ERROR, "参数错误：type");
            }
            feedback.content = form.require("content").trim();
            if (feedback.content.isEmpty()) {
                throw new ApiError(ApiServer.PARA_ERROR, "请输入反馈内容");
            }
            List<Multipart.Part> images = form.files("images[]");
            if (images.size() > MAX_IMAGES) {
                throw new ApiError(ApiServer.PARA_ERROR, "最多上传" + MAX_IMAGES + "张图片");
            }
            for (Multipart.Part image : images) {
                feedback.images.add(image.fileName);
            }
            feedback.time = System.currentTimeMillis();
            request.user.feedback.add(feedback);
            return null;
        });
    }

    /**
     * Test hook of the stand-in: the feedback the account of the phone sent, oldest first, each
     * as "type T: content [image names]".
     */
    public static List<String> feedbackOf(ApiServer server, String accountPhone) {
        synchronized (server) {
            List<String> sent = new ArrayList<>();
            for (Feedback feedback : server.accountOf(accountPhone).feedback) {
                sent.add(feedback.toString());
            }
            return sent;
        }
    }
}
