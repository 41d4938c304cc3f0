/*
 * Exercises library classes directly, without an app screen. A local JDK HttpServer serves seeded
 * random bytes under /files/, records multipart bodies at /upload and answers 404 at /missing. The
 * Retrofit service built against it drives the download, upload and error-mapping tests. The
 * remaining tests build views and activities in Robolectric: the photo viewer, two draggable
 * menus, a subclass of the base activity and fragment, the order photo pager, and the barcode
 * helper run on a generated PNG. The base-URL system property is cleared before each test and put
 * back afterwards when it had a value.
 */
package com.renrobex.main;

import static com.renrobex.main.AppDriver.click;
import static com.renrobex.main.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.pelvaren.architecture.base.common.BaseAppActivity;
import com.pelvaren.architecture.base.common.BaseAppFragment;
import com.pelvaren.architecture.base.manager.ActivityManager;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.widget.editablemenu.DragMenuView;
import com.pelvaren.custom.widget.editablemenu.MenuBean;
import com.pelvaren.custom.widget.imageviewer.OrderImagePagerView;
import com.pelvaren.custom.widget.imageviewer.PagerViewHelper;
import com.pelvaren.custom.widget.imageviewer.adapter.OrderPagerAdapter;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;
import com.pelvaren.custom.widget.photoviewer.ImageViewerActivity;
import com.pelvaren.http.NetworkHelper;
import com.pelvaren.http.RetrofitClient;
import com.pelvaren.http.api.DefaultApiService;
import com.pelvaren.http.download.FileCallback;
import com.pelvaren.http.exception.ApiException;
import com.pelvaren.http.exception.ExceptionHandle;
import com.pelvaren.http.upload.ProgressRequestBody;
import com.pelvaren.scan.helper.BarHelper;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorCallback;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Jobs lib.4, lib.6, lib.7, lib.9, lib.13 and lib.14: the library pieces under com.pelvaren that no
 * screen calls, each driven as the README's examples use them, on input the test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * The server is created for each test on a free port and stopped after it.
     */
    private HttpServer http;
    private String base;
    /**
     * Holds the base-URL property as it was before the test, or null when none was set.
     */
    private String savedBaseUrl;
    /**
     * Each upload body, keyed by the request's Content-Type header. The handler writes it on the
     * server's thread, and the test reads it after the blocking call has returned.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();

    @Before
    public void startHttp() throws IOException {
        // The stand-in backend's redirection is not wanted here: these calls go to this server.
        savedBaseUrl = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        // Port 0 lets the system pick a free port, which is read back below to build base.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/files/", exchange -> {
            // The body is 200,000 bytes seeded with the length of the request path. The test can
            // therefore rebuild the same bytes: "/files/a.bin" has 12 characters, so the seed is
            // 12.
            byte[] data = bytes(200_000, exchange.getRequestURI().getPath().length());
            // Sending the exact length, rather than 0 for chunked, tells the client the total size
            // up front.
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        http.createContext("/upload", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is drained before replying, so the map holds the complete
                // request.
                uploads.put(exchange.getRequestHeaders().getFirst("Content-Type"), readAll(in));
            }
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        http.createContext("/missing", exchange -> {
            // A length of -1 tells HttpServer to send no body at all with the 404.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        http.start();
        // Built from the bound port, so every call in the test reaches this instance.
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @After
    public void stopHttp() {
        http.stop(0);
        // When nothing was set before, nothing is set back, and the property stays cleared.
        if (savedBaseUrl != null) {
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, savedBaseUrl);
        }
    }

    /**
     * java.util.Random gives the same sequence for the same seed. The download test relies on this
     * to check the saved file without keeping the served copy.
     */
    private static byte[] bytes(int length, long seed) {
        byte[] data = new byte[length];
        new Random(seed).nextBytes(data);
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads in 8 KiB chunks until read returns -1 at end of stream. An empty stream yields an
        // empty array.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A plain search that returns the first offset where part occurs in data, or -1 if it does
     * not. The bound i + part.length <= data.length keeps every compared index inside data. For
     * example, 10 bytes of data and a 4-byte part try offsets 0 to 6. An empty part matches at 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** lib.13: a download saved through FileCallback reports its progress and ends with the file. */
    @Test
    public void downloadReportsProgressAndSavesTheFile() throws Exception {
        DefaultApiService api = RetrofitClient.createService(base, DefaultApiService.class);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download.bin");
        List<long[]> progress = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // The first argument is read as overwrite below. The 0.1 goes with the check further down,
        // which expects roughly one progress report per tenth of the file.
        FileCallback callback = new FileCallback(true, 0.1f) {
            @Override
            public File saveFile(ResponseBody body) throws IOException {
                // With overwrite true, the append flag is false, so any earlier download.bin is
                // truncated and not extended.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, !overwrite)) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return target;
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(long fileSizeDownloaded, long totalSize, boolean done) {
                progress.add(new long[]{fileSizeDownloaded, totalSize, done ? 1 : 0});
            }

            @Override
            public void onSuccess(File file) {
                events.add("success " + file.getName());
            }

            @Override
            public void onError(Throwable t) {
                events.add("error " + t);
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        };
        // The test calls onStart itself, then feeds the Rx result into onResponse or onFailure by
        // hand, passing null for the Call because none exists.
        callback.onStart();
        // The assertions follow subscribe with no wait, so the request and the file save must both
        // finish on this thread. "bytes=0-" asks for the whole file.
        api.downloadStreaming("bytes=0-", base + "/files/a.bin")
                .subscribe(body -> callback.onResponse(null, Response.success(body)), error -> callback.onFailure(null, error));

        assertEquals(Arrays.asList("start", "success download.bin", "complete"), events);
        assertArrayEquals(bytes(200_000, "/files/a.bin".length()), Files.readAllBytes(target.toPath()));
        // One report for each tenth of the file or so, growing, the last one marked done.
        assertTrue(progress.size() >= 5 && progress.size() <= 12);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i)[0] - progress.get(i - 1)[0] > 20_000 || progress.get(i)[2] == 1);
        }
        // The final report reads 200,000 of 200,000 bytes, with the done flag set to 1.
        assertArrayEquals(new long[]{200_000, 200_000, 1}, progress.get(progress.size() - 1));
    }

    /** lib.13: a multipart upload with a ProgressRequestBody sends the fields and the file. */
    @Test
    public void multipartUploadReportsProgress() throws Exception {
        DefaultApiService api = RetrofitClient.createService(base, DefaultApiService.class);
        byte[] photo = bytes(50_000, 7);
        List<long[]> progress = new ArrayList<>();
        // Wraps the photo body so that writing it calls onProgress with the bytes sent against its
        // 50,000-byte length.
        RequestBody file = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/jpeg"), photo)) {
            @Override
            public void onProgress(long totalBytesRead, long contentLength, boolean done) {
                progress.add(new long[]{totalBytesRead, contentLength, done ? 1 : 0});
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("station", "A1");
        // The headers map is sent with the request, but the /upload handler neither records nor
        // checks it.
        Map<String, Object> headers = Collections.singletonMap("X-Trace", "up-1");
        // blockingFirst waits on this thread for the reply, so uploads is already filled when the
        // assertions run.
        String reply = api.uploadMultipart(base + "/upload", params, headers,
                Collections.singletonList(MultipartBody.Part.createFormData("file", "photo.jpg", file)))
                .blockingFirst().string();

        assertEquals("{\"code\":0}", reply);
        // Exactly one request reached /upload.
        assertEquals(1, uploads.size());
        String type = uploads.keySet().iterator().next();
        assertTrue(type.startsWith("multipart/form-data; boundary="));
        byte[] sent = uploads.get(type);
        // ISO-8859-1 maps each byte to one char, so the binary photo bytes cannot break the text
        // search for the part headers and the field value.
        String text = new String(sent, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("name=\"station\""));
        assertTrue(text.contains("A1"));
        assertTrue(text.contains("name=\"file\"; filename=\"photo.jpg\""));
        // Must be above 0, because the photo bytes come after the boundary and part headers, never
        // at offset 0.
        assertTrue(indexOf(sent, photo) > 0);
        assertArrayEquals(new long[]{50_000, 50_000, 1}, progress.get(progress.size() - 1));
        // Every report before the last must rise strictly and carry done 0.
        for (int i = 0; i < progress.size() - 1; i++) {
            assertTrue(progress.get(i)[0] < progress.get(i + 1)[0] && progress.get(i)[2] == 0);
        }
    }

    /** lib.13: a failed call arrives on the main thread as an ApiException with its code and text. */
    @Test
    public void failedCallsMapToApiExceptions() throws Exception {
        DefaultApiService api = RetrofitClient.createService(base, DefaultApiService.class);
        // A 404 maps to HTTP_ERROR, with the status in the shown message and a separate inner
        // message.
        ApiException notFound = failureOf(api, base + "/missing");
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, notFound.getCode());
        assertEquals("网络连接失败，请检查网络(404)", notFound.getMsg());
        assertEquals("未找到", notFound.getInnerMsg());

        int closedPort;
        // Binding a socket on port 0 and closing it at once leaves a port that was just free and
        // has no listener, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // The refused connection maps to CONNECT_ERROR, with 1003 in the shown message.
        ApiException refused = failureOf(api, "http://127.0.0.1:" + closedPort + "/x");
        assertEquals(ExceptionHandle.ERROR.CONNECT_ERROR, refused.getCode());
        assertEquals("网络连接失败，请检查网络(1003)", refused.getMsg());
        assertEquals("无法建立网络连接", refused.getInnerMsg());
    }

    @SuppressWarnings("unchecked")
    private static ApiException failureOf(DefaultApiService api, String url) throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        api.getWithQuery(url, Collections.emptyMap(), Collections.emptyMap())
                .compose(NetworkHelper.SCHEDULER)
                .subscribe(body -> { }, error -> {
                    thread.set(Thread.currentThread());
                    failure.set((Throwable) error);
                });
        waitUntil("the call fails", () -> failure.get() != null);
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        return (ApiException) failure.get();
    }

    /**
     * Writes count PNGs of 40x30 pixels named image0.png, image1.png and so on into the cache dir,
     * cycling red, green and blue, and returns their absolute paths in order. For example, a count
     * of 3 gives one file of each colour.
     */
    private static List<String> imageFiles(int count) throws IOException {
        List<String> paths = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i % colors.length]);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** lib.6: the viewer pages through the images, deletes one and returns what is left. */
    @Test
    public void imageViewerPagesDeletesAndReturnsTheRest() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> images = imageFiles(3);
        // Opens the viewer on index 1 with pickup code A-12. The intent it starts is taken from
        // Robolectric and built into the viewer by hand.
        ImageViewerActivity.start(host, images, 1, true, true, "A-12");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
        ImageViewerActivity viewer = controller.get();
        // The pager's first child is cast to the RecyclerView that holds its pages, which is
        // polled until position 1 has a holder.
        RecyclerView pages = (RecyclerView) viewer.viewPager.getChildAt(0);
        waitUntil("the page shows", () -> pages.findViewHolderForAdapterPosition(1) != null);
        // The indicator counts from 1, so position 1 shows as the second image.
        assertEquals("第2张", viewer.tvIndicator.getText().toString());
        assertEquals("取件码：A-12", viewer.tvPickupCode.getText().toString());

        click(viewer.ivNext);
        waitUntil("the third image shows", () -> viewer.viewPager.getCurrentItem() == 2);
        assertEquals("第3张", viewer.tvIndicator.getText().toString());
        // Deleting the third of three images leaves two, and the indicator steps back to the
        // second.
        click(viewer.tvDelete);
        assertEquals("第2张", viewer.tvIndicator.getText().toString());
        assertEquals(2, viewer.adapter.getItemCount());
        click(viewer.tvComplete);

        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        // The result carries the remaining paths in order, the deleted index 2 and the current
        // position 1.
        assertEquals(Arrays.asList(images.get(0), images.get(1)), result.getStringArrayListExtra(ImageViewerActivity.RESULT_REMAINING_URLS));
        assertEquals(Collections.singletonList(2), result.getIntegerArrayListExtra(ImageViewerActivity.RESULT_DELETED_POSITIONS));
        assertEquals(1, result.getIntExtra(ImageViewerActivity.RESULT_CURRENT_POSITION, -1));
        // destroy returns the controller, so the non-null check only shows that teardown ran
        // without throwing.
        assertNotNull(controller.pause().stop().destroy());
    }

    /**
     * Joins the menu's titles in list order with single spaces, for example "通知 扫描 客户".
     */
    private static String titles(DragMenuView menu) {
        StringBuilder text = new StringBuilder();
        for (MenuBean item : menu.getList()) {
            text.append(text.length() == 0 ? "" : " ").append(item.getTitle());
        }
        return text.toString();
    }

    /**
     * Dispatches one touch event at the point, then runs the main looper 100 ms ahead so that
     * posted callbacks and timeouts fire between events.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * lib.9: a tap moves an item of the second group into the first (the callback's own edit), and
     * a long press drags an item of the first group past its neighbour; both lists read back edited.
     */
    @Test
    public void dragMenuMovesAndReordersItems() {
        // Both menus sit in one vertical page, 400 px wide, so their rows get laid out and can be
        // hit by coordinates.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DragMenuView mine = new DragMenuView(host);
        DragMenuView more = new DragMenuView(host);
        LinearLayout page = new LinearLayout(host);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(mine, new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(more, new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        host.setContentView(page);
        List<String> events = new ArrayList<>();
        DragMenuView.DragLayoutCallback callback = new DragMenuView.DragLayoutCallback() {
            @Override
            public void onBindItem(DragMenuView view, ViewHolderHelper holder, MenuBean item, int position) {
            }

            @Override
            public void onItemClick(DragMenuView view, MenuBean item, int position) {
                // Only taps in the second menu move an item: it is removed there and appended to
                // the first menu.
                if (view == more) {
                    more.removeItem(position);
                    mine.addItem(item);
                }
            }

            @Override
            public boolean onItemLongClick(DragMenuView view, MenuBean item, int position) {
                events.add("hold " + item.getTitle());
                // Returns true only for the first menu. The test expects a drag to follow a hold
                // there, and only a logged hold in the second menu.
                return view == mine;
            }

            @Override
            public void onDragStart(DragMenuView view) {
                events.add("drag");
            }

            @Override
            public void onDragEnd(DragMenuView view) {
                events.add("drop");
            }
        };
        mine.setDragLayoutCallback(callback);
        more.setDragLayoutCallback(callback);
        mine.setUseLongDrag(true);
        more.setUseLongDrag(true);
        mine.setDataList(new ArrayList<>(Arrays.asList(new MenuBean("通知", 0), new MenuBean("扫描", 0), new MenuBean("客户", 0))));
        more.setDataList(new ArrayList<>(Arrays.asList(new MenuBean("模板", 0), new MenuBean("草稿", 0))));
        // Runs the main looper for 50 ms so both lists bind and lay out their rows before their
        // child views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The down and up on the second row come 100 ms apart, well under the long-press timeout,
        // so they count as a tap and 草稿 moves to the end of the first menu.
        View draft = more.recyclerView.getChildAt(1);
        float y = draft.getTop() + draft.getHeight() / 2f;
        touch(more.recyclerView, MotionEvent.ACTION_DOWN, draft.getLeft() + 10, y);
        touch(more.recyclerView, MotionEvent.ACTION_UP, draft.getLeft() + 10, y);
        assertEquals("通知 扫描 客户 草稿", titles(mine));
        assertEquals("模板", titles(more));

        View first = mine.recyclerView.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f;
        y = first.getTop() + first.getHeight() / 2f;
        touch(mine.recyclerView, MotionEvent.ACTION_DOWN, x, y);
        // Holding past the long-press timeout lets the first menu begin a drag of its first item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Twelve moves of a tenth of the item width each carry the finger 1.2 widths to the right,
        // past the neighbour. The release at that same point leaves 扫描 before 通知.
        for (int step = 1; step <= 12; step++) {
            touch(mine.recyclerView, MotionEvent.ACTION_MOVE, x + step * first.getWidth() / 10f, y);
        }
        touch(mine.recyclerView, MotionEvent.ACTION_UP, x + 1.2f * first.getWidth(), y);
        // The hold, the drag start and the drop are each reported once, in that order.
        assertEquals(Arrays.asList("hold 通知", "drag", "drop"), events);
        assertEquals("扫描 通知 客户 草稿", titles(mine));

        // A long press on the second menu's remaining item is logged. With the callback returning
        // false there, no drag or drop follows and the list stays as it was.
        View kept = more.recyclerView.getChildAt(0);
        touch(more.recyclerView, MotionEvent.ACTION_DOWN, kept.getLeft() + 10, kept.getTop() + 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(more.recyclerView, MotionEvent.ACTION_MOVE, kept.getLeft() + 200, kept.getTop() + 10);
        touch(more.recyclerView, MotionEvent.ACTION_UP, kept.getLeft() + 200, kept.getTop() + 10);
        assertEquals(Arrays.asList("hold 通知", "drag", "drop", "hold 模板"), events);
        assertEquals("模板", titles(more));
    }

    /** A screen built on BaseAppActivity: its content comes from initBinding, a field and a button. */
    public static class NoteScreen extends BaseAppActivity {
        /**
         * Records, in order, each init hook the base class calls, the focus clearing and the save
         * click.
         */
        final List<String> steps = new ArrayList<>();
        EditText note;
        Button save;

        @Override
        public int getLayoutId() {
            // Returns a framework layout id, but initBinding builds its own content and sets it.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public boolean initBinding(View contentView) {
            steps.add("binding");
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            note = new EditText(this);
            save = new Button(this);
            save.setText("保存");
            // A click appends the field's current text, so the step list shows what was typed.
            save.setOnClickListener(v -> steps.add("save " + note.getText()));
            page.addView(note, new LinearLayout.LayoutParams(300, 80));
            page.addView(save, new LinearLayout.LayoutParams(300, 80));
            setContentView(page);
            return true;
        }

        @Override
        public void initView() {
            super.initView();
            steps.add("view");
        }

        @Override
        public void initListener() {
            super.initListener();
            steps.add("listener");
        }

        @Override
        public void initData() {
            super.initData();
            steps.add("data");
        }

        @Override
        public void onClearFocus() {
            steps.add("clear focus");
        }

        /**
         * Only the save button answers true. The test relies on this to see a tap on it both clear
         * focus and click it.
         */
        @Override
        public boolean isViewTriggerClickWhenHideKeyboard(View v) {
            return v == save;
        }
    }

    /** A fragment built on BaseAppFragment with a content view of its own. */
    public static class NoteFragment extends BaseAppFragment {
        final List<String> steps = new ArrayList<>();

        @Override
        public int getLayoutId() {
            // Returns no layout id; the content view comes from createContentView instead, and
            // initBinding receives that TextView.
            return 0;
        }

        @Override
        public View createContentView(Context context) {
            TextView text = new TextView(context);
            text.setText("备注");
            return text;
        }

        @Override
        public boolean initBinding(View contentView) {
            steps.add("binding " + ((TextView) contentView).getText());
            // Records the step and then defers to the base class, so its own binding still runs.
            return super.initBinding(contentView);
        }

        @Override
        public void initView() {
            steps.add("view");
        }

        @Override
        public void initListener() {
            steps.add("listener");
        }

        @Override
        public void initData() {
            steps.add("data");
        }
    }

    /**
     * lib.14: a screen on BaseAppActivity runs its init steps in order and is registered while it
     * lives; a tap outside the focused field hides the keyboard and, for a view that opts in,
     * clicks it; a fragment on BaseAppFragment builds its view and runs the same steps.
     */
    @Test
    public void baseActivityAndFragmentRunTheirSteps() {
        // setup takes the screen through create, start and resume, which is where the base class
        // runs the init hooks.
        ActivityController<NoteScreen> controller = Robolectric.buildActivity(NoteScreen.class).setup();
        NoteScreen screen = controller.get();
        assertEquals(Arrays.asList("binding", "view", "listener", "data"), screen.steps);
        // While it lives, the screen is the current activity of the ActivityManager singleton.
        assertEquals(screen, ActivityManager.getInstance().currentActivity());
        assertTrue(screen.isAllowCommit());

        screen.note.requestFocus();
        screen.note.setText("放门口");
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's activity reports the focus that a test hands it, not the window's own.
        shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
        int[] at = new int[2];
        // The touch lands 10 px inside the save button in window coordinates, outside the focused
        // note field.
        screen.save.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0);
        // That single down event is handled, and the base class both clears focus and clicks save
        // with the typed text.
        assertTrue(screen.dispatchTouchEvent(down));
        assertEquals(Arrays.asList("binding", "view", "listener", "data", "clear focus", "save 放门口"), screen.steps);

        NoteFragment fragment = new NoteFragment();
        // commitNow attaches the fragment synchronously, so its steps have run before the next
        // line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList("binding 备注", "view", "listener", "data"), fragment.steps);
        assertEquals(screen, fragment.mContext);
        assertTrue(fragment.isAllowCommit());

        // Once instance state is saved, the activity's isAllowCommit reads false.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertFalse(screen.isAllowCommit());
        controller.destroy();
        // Destroying the screen removes it from the ActivityManager's list.
        assertFalse(ActivityManager.getInstance().getActivities().contains(screen));
    }

    /** One order of the pager: its photos' local paths and, once uploaded, their urls. */
    static class OrderPhotos extends PagerItem {
        /**
         * Paths and urls are parallel by index, and a null url marks a photo that has no uploaded
         * copy.
         */
        final List<String> paths;
        final List<String> urls;

        OrderPhotos(List<String> paths, List<String> urls) {
            this.paths = paths;
            this.urls = urls;
        }

        @Override
        public int getImageCount() {
            return paths.size();
        }

        @Override
        public String getImagePath(int index) {
            return paths.get(index);
        }

        @Override
        public String getImageUrl(int index) {
            return urls.get(index);
        }
    }

    /**
     * lib.7: the ordered pager opens on the order asked for, shows its photo count, reports the
     * photo shown when its download button is tapped, takes appended orders, and reports where it
     * was closed.
     */
    @Test
    public void orderPagerShowsReportsAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> files = imageFiles(3);
        // The first order has one photo. The second has all three, with a url only for the third,
        // so its first photo is local.
        List<OrderPhotos> orders = new ArrayList<>(Arrays.asList(
                new OrderPhotos(files.subList(0, 1), Collections.singletonList("http://oss.example/a0.png")),
                new OrderPhotos(files, Arrays.asList(null, null, "http://oss.example/b2.png"))));
        List<String> events = new ArrayList<>();
        PagerViewHelper<OrderPhotos> helper = new PagerViewHelper<>();
        // The listener supplies the orders and starts the pager on index 1, the second order.
        helper.showPager(host, true, false, new PagerViewHelper.OnPagerEventListener<OrderPhotos>() {
            @Override
            public List<OrderPhotos> getItems() {
                return orders;
            }

            @Override
            public void onImageClick(PagerItem item, PagerImageData data) {
                events.add("photo " + new File(data.getImagePath()).getName() + " local " + data.isLocal());
            }

            @Override
            public void onPagerClosed(int currentPosition) {
                events.add("closed at " + currentPosition);
            }

            @Override
            public int getInitialPosition() {
                return 1;
            }
        });
        OrderImagePagerView<OrderPhotos> pager = helper.pagerView;
        // Waits until the second order has a holder and is the first visible position, which means
        // the pager has scrolled to the initial position.
        waitUntil("the second order shows", () -> pager.recyclerView.findViewHolderForAdapterPosition(1) != null
                && pager.layoutManager.findFirstVisibleItemPosition() == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        OrderPagerAdapter<?>.OrderHolder shown = (OrderPagerAdapter<?>.OrderHolder) pager.recyclerView.findViewHolderForAdapterPosition(1);
        // "1/3" is the first of the second order's three photos.
        assertEquals("1/3", shown.indicatorView.getText().toString());

        // Tapping the pager's second child reports the shown photo, image0.png, as local, because
        // its url is null.
        click(pager.getChildAt(1));
        assertEquals(Collections.singletonList("photo image0.png local true"), events);

        // Appending one order raises the adapter's count from 2 to 3.
        helper.updateData(Collections.singletonList(new OrderPhotos(files.subList(2, 3), Collections.singletonList(null))));
        assertEquals(3, pager.adapter.getItemCount());

        // Tapping the third child closes the dialog and reports position 1, where the pager stood.
        click(pager.getChildAt(2));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("photo image0.png local true", "closed at 1"), events);
    }

    /**
     * lib.4: BarHelper scans a picture file only while started, on the detector's own thread; the
     * preview callback gets each frame, a failed recognition does not block the next scan, and no
     * phone number arrives because text recognition has no model here.
     */
    @Test
    public void barHelperScansPictureFilesWhileStarted() throws Exception {
        String picture = imageFiles(1).get(0);
        List<DetectorResultEntity> frames = Collections.synchronizedList(new ArrayList<>());
        List<String> phones = Collections.synchronizedList(new ArrayList<>());
        DetectorCallback preview = detectorCallback(frames::add);
        BarHelper helper = new BarHelper(RuntimeEnvironment.getApplication());
        helper.setCallback(detectorCallback(result -> phones.add(result.getMobile())));
        helper.setWeakCallback(preview);
        // This scan comes before start and adds no frame. The wait below for exactly one frame
        // depends on that.
        helper.scanFile(picture);
        helper.start(ScanType.MOBILE_OR_PRIVACY);
        // Polls the helper's manager until its detector reports initialized, since scans need it
        // ready.
        waitUntil("the detector is ready", () -> helper.barManager.initialized);
        helper.scanFile(picture);
        // Waiting also for processing to be false makes the next scan start only after the first
        // has finished.
        waitUntil("the picture is scanned", () -> frames.size() == 1 && !helper.barManager.processing);
        helper.scanFile(picture);
        waitUntil("the next picture is scanned", () -> frames.size() == 2);
        // After stop, one more scan is made. The 200 ms sleep gives the detector thread time to
        // report a frame if it were going to.
        helper.stop();
        helper.scanFile(picture);
        Thread.sleep(200);
        assertEquals(2, frames.size());
        // Only the preview callback received frames; the callback set by setCallback got no phone
        // number.
        assertTrue(phones.isEmpty());
    }

    /**
     * Adapts a Consumer to DetectorCallback, passing each result through and ignoring status
     * reports.
     */
    private static DetectorCallback detectorCallback(java.util.function.Consumer<DetectorResultEntity> onResult) {
        return new DetectorCallback() {
            @Override
            public void onDetectorStatus(boolean status, String msg) {
            }

            @Override
            public void onDetectorResult(DetectorResultEntity result) {
                onResult.accept(result);
            }
        };
    }
}
