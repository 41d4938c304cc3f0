/*
 * Feedback to the stand-in backend (/api/user/feedback, multipart: type, content and up to eight
 * images[]); each user's feedback is kept with the user. The customer support that the app
 * config's contact block names is served here too: its page and a QR code (drawn by ZXing) of it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import standin.ApiServer.ApiError;
import standin.ApiServer.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public final class FeedbackApi {

    /** The most images the feedback screen attaches (FeedbackActivity.MAX_IMAGE_COUNT). */
    private static final int MAX_IMAGES = 8;
    /** The support page, its QR code and the WeCom corp of its chat, as the config names them. */
    static final String SUPPORT_PAGE = "/support";
    static final String SUPPORT_QR_CODE = "/support/qrcode.png";
    static final String SUPPORT_CORP_ID = "ww5a7d0c3e9f21b864";
    private static final int QR_CODE_SIZE = 240;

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
        server.server.createContext(SUPPORT_PAGE, this::support);
    }

    /** The support page with the config's contacts, or its QR code (a PNG of the page's address). */
    private void support(HttpExchange exchange) throws IOException {
        String page = server.baseUrl() + SUPPORT_PAGE;
        if (exchange.getRequestURI().getPath().equals(SUPPORT_QR_CODE)) {
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
            } catch (WriterException e) {
                throw new IOException(e);
            }
            BufferedImage image = new BufferedImage(QR_CODE_SIZE, QR_CODE_SIZE, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < QR_CODE_SIZE; x++) {
                for (int y = 0; y < QR_CODE_SIZE; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ApiServer.send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        JsonObject contact;
        synchronized (server) {
            contact = ((JsonObject) server.config()).getAsJsonObject("contact");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>联系客服</title></head><body>"
                + "<h1>联系客服</h1><p>客服电话：" + contact.get("customer_service_mobile").getAsString() + "</p>"
                + "<p>客服微信：" + contact.get("wechat_id").getAsString() + "</p></body></html>";
        ApiServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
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
