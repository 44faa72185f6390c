/*
 * Robolectric tests that launch MainActivity against faked memory, storage and battery and a real
 * file tree under external storage. They drive the activity by paging the ViewPager and clicking,
 * then read results from toasts, dialogs, accessibility descriptions and the config preferences.
 * setUp marks the app as already started and fixes 1024 of 2048 MB RAM free, 1 of 4 GB storage
 * free and an 80% charging battery; tests override these before calling launch. The file scan runs
 * on a real thread, so tests needing its results poll with waitFor, which idles the main looper
 * until the posted result has landed.
 */
package com.evvitec.filemanagerforwearosv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvitec.filemanagerforwearosv1.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Bytes per MB, used to turn test values into MemoryInfo byte counts.
     */
    private static final long MB = 1024 * 1024;
    // 4 documents (.docx once), 5 pictures, 1 video, 2 music, 1 apk and no archive.
    private static final String[] FILES = {"a.txt", "docs/b.txt", "docs/c.pdf", "docs/d.docx",
            "p.jpg", "img/q.png", "img/r.jpeg", "img/s.gif", "img/t.bmp", "v.mp4", "m.mp3", "m2.ogg", "x.apk"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file in which the tests read the first-start flag, the memory share and
     * the chosen types.
     */
    private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        // With this set, no notice dialog appears on launch unless a test clears it.
        config.edit().putString("IsFirstStart", "no").commit();
        // 1024 of 2048 MB free is a 50% share.
        memory(1024, 2048);
        // 4 GB in 4096-byte blocks, 1 GB of it available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 1 << 20, 1 << 18, 1 << 18);
        // Temperature 300 is in tenths of a degree, so 30.0, which the rings test expects to read
        // as 30%.
        battery(80, 4000, 300, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD);
    }

    /**
     * Creates the 13 empty files, making the docs and img folders first; createNewFile leaves an
     * existing file alone.
     */
    private void files() throws Exception {
        for (String name : FILES) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    /**
     * The ActivityManager shadow returns this info to every getMemoryInfo call, including those
     * from MemoryUtils.
     */
    private void memory(long availMb, long totalMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb * MB;
        info.totalMem = totalMb * MB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private void battery(int level, int voltage, int temperature, int status, int health) {
        // Sticky, so a receiver the activity registers later still gets the last value at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("voltage", voltage).putExtra("temperature", temperature)
                .putExtra("status", status).putExtra("health", health));
        // Idling delivers the broadcast to receivers that are already registered.
        idle();
    }

    private void launch() {
        // setup runs the activity through create, start, resume and visible. Each call builds a
        // new activity, so pager is fetched again.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.viewPager);
    }

    private static void idle() {
        // Runs queued main-thread work, including the task DealData posts once its thread is done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 passes of 10 ms make up the five seconds. Sleeping lets the scan thread move on, and
        // idling lets its posted result run.
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            idle();
        }
        fail("timed out");
    }

    private void click(int pageId, int viewId) {
        pager.setCurrentItem(pageId);
        activity.findViewById(viewId).performClick();
        idle();
    }

    /** Clicks the first view on screen that shows the label, on the given page. */
    private void press(int page, String label) {
        pager.setCurrentItem(page);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Throws if nothing on screen shows the label, so a wrong label fails at once.
        found.get(0).performClick();
        idle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog dialog() {
        // Null until some dialog has been shown in this test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private boolean dotSelected(int id) {
        // A dot counts as selected when its background was made from corner_view.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.corner_view;
    }

    private ListView menu() {
        return activity.findViewById(R.id.mymeun_list);
    }

    /** Pages to the file menu until a finished scan fills it. */
    private void openMenu() throws InterruptedException {
        waitFor(() -> {
            // Setting the page already shown changes nothing, so each pass moves to page 1 first
            // and then to page 2 again.
            pager.setCurrentItem(1);
            pager.setCurrentItem(2);
            // Six rows mean the categories of a finished scan have reached the menu.
            return menu().getAdapter() != null && menu().getAdapter().getCount() == 6;
        });
    }

    /** Opens a category once the rescan that opening the menu started has landed. */
    private void openCategory(int position) throws InterruptedException {
        waitFor(() -> {
            AlertDialog shown = dialog();
            // Clicked again on each pass until a new dialog instance appears; the dialogs are
            // compared by reference.
            menu().performItemClick(null, position, position);
            return dialog() != shown;
        });
    }

    private String[] listed() {
        ListView list = dialog().findViewById(R.id.myFile_list);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) row.findViewById(R.id.file_name)).getText().toString();
        }
        // Sorted so the check does not depend on the order in which listFiles returned the files.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void launchShowsFourPagesTheStoredShareAndTheNoticeOnFirstStart() {
        config.edit().clear().commit();
        launch();
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(dotSelected(R.id.dot_0));
        assertTrue(!dotSelected(R.id.dot_1));
        // Half of 2048 MB free gives 50.0% on the wave and 50 in the preferences.
        assertEquals("50.0%", activity.findViewById(R.id.wave_progress_bar).getContentDescription());
        assertEquals("50", config.getString("merory", null));
        assertEquals("《隐私保护指引》", shadowOf(dialog()).getTitle());
        assertEquals(new AppConfig().yinsi, shadowOf(dialog()).getMessage());
    }

    @Test
    public void noticeShowsAgainUntilAgreedAndNeverAfter() {
        config.edit().clear().commit();
        launch();
        // Cancelling the notice leaves the flag unset, so the next launch shows it again.
        dialog().cancel();
        launch();
        assertTrue(dialog().isShowing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("no", config.getString("IsFirstStart", null));
        // After the user agrees, a further launch shows no new dialog, so the latest dialog is
        // still this instance.
        AlertDialog agreed = dialog();
        launch();
        assertEquals(agreed, dialog());
    }

    @Test
    public void selectingAPageMarksItsDotAndRefreshesIt() {
        launch();
        int[] dots = {R.id.dot_0, R.id.dot_1, R.id.dot_2, R.id.dot_3};
        // The power ring has no description until its page is first selected.
        assertNull(activity.findViewById(R.id.devicePower).getContentDescription());
        // The pages go back and forth, returning to page 0 twice, to check that only the current
        // page's dot is marked each time.
        for (int page : new int[]{1, 2, 3, 0, 1, 0}) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == page, dotSelected(dots[i]));
            }
        }
        assertEquals("电量 80%", activity.findViewById(R.id.devicePower).getContentDescription());
        // Several visits to the pages still leave lay1 with three children.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.lay1)).getChildCount());
    }

    @Test
    public void freeMemoryEndsBackgroundAppsAndShowsTheReleasedShareThenNothingToRelease() {
        ActivityManager.RunningAppProcessInfo cached = new ActivityManager.RunningAppProcessInfo();
        // IMPORTANCE_CACHED ranks below visible, so cleanMemory kills its package; the FOREGROUND
        // process ranks above visible and is spared.
        cached.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        cached.pkgList = new String[]{"cached.app"};
        ActivityManager.RunningAppProcessInfo shown = new ActivityManager.RunningAppProcessInfo();
        shown.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shown.pkgList = new String[]{"shown.app"};
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(cached, shown));
        memory(1536, 2048);
        launch();
        press(0, "清理内存");
        assertEquals("正在清理内存", toast());
        // The result toast comes after a delay, so the clock is moved three seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("释放内存：25.0%\n约为：512.0 M", toast());
        // The shadow records the last package passed to killBackgroundProcesses, and shown.app
        // never reaches it.
        assertEquals("cached.app", shadowOf(am).getBackgroundPackage());
        assertEquals("25.0%", activity.findViewById(R.id.wave_progress_bar).getContentDescription());
        assertEquals("25.0", config.getString("merory", null));
        // With memory unchanged, a second clean finds nothing to release.
        press(0, "清理内存");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("没有可释放的内存", toast());
    }

    @Test
    public void watchInfoShowsTheDeviceAndItsButtonsHaveNoEasterEgg() {
        launch();
        press(0, "手表信息");
        assertEquals("设 备 厂 商\n" + Build.BRAND, text(R.id.deviceBrand));
        assertEquals("型 号\n" + Build.MODEL, text(R.id.systemModel));
        assertEquals("系 统 版 本\n Android " + Build.VERSION.RELEASE, text(R.id.systemVersion));
        assertEquals("主 板 名\n " + Build.BOARD, text(R.id.deviceBoand));
        assertEquals("版 本\n " + Build.ID, text(R.id.deviceID));
        // Robolectric's default locale gives en.
        assertEquals("系 统 语 言\nen", text(R.id.systemLanguage));
        // Only the digit pattern is checked, since the screen size comes from the Robolectric
        // display.
        assertTrue(text(R.id.deviceResolvingPower).matches("设备分辨率\n\\d+\\* \\d+"));
        assertEquals("设备DPI\n" + activity.getResources().getDisplayMetrics().densityDpi, text(R.id.deviceDPI));
        // All six fields give the same toast; ShadowToast is reset before each click so every
        // check sees that click's own toast.
        for (int id : new int[]{R.id.deviceBrand, R.id.systemModel, R.id.systemVersion, R.id.deviceBoand,
                R.id.deviceID, R.id.systemLanguage}) {
            ShadowToast.reset();
            dialog().findViewById(id).performClick();
            assertEquals("暂无彩蛋", toast());
        }
    }

    @Test
    public void statusRingsShowUsedMemoryAndStorageBatteryAndTemperature() {
        launch();
        pager.setCurrentItem(1);
        // The memory and storage rings show the used share: 1024 of 2048 MB free is 50% used, and
        // 1 of 4 GB free is 75% used.
        assertEquals("内存 50%", activity.findViewById(R.id.deviceMemory).getContentDescription());
        assertEquals("存储 75%", activity.findViewById(R.id.deviceStorage).getContentDescription());
        assertEquals("电量 80%", activity.findViewById(R.id.devicePower).getContentDescription());
        // 300 tenths of a degree reads as 30%.
        assertEquals("温度 30%", activity.findViewById(R.id.deviceTemperature).getContentDescription());
    }

    @Test
    public void deviceDialogsShowMemoryStorageBatteryAndTemperature() {
        launch();
        click(1, R.id.deviceMemory);
        assertEquals("可用\n1024M", text(R.id.deviceUseRam));
        assertEquals("总内存\n2048M", text(R.id.deviceToalRam));
        assertEquals("您当前内存可用\n量较好", text(R.id.deviceRam));
        click(1, R.id.deviceStorage);
        // 1 << 18 blocks of 4096 bytes is exactly 1 GB and 1 << 20 blocks is 4 GB, formatted as
        // 1.0GB and 4.0GB.
        assertEquals("可用\n1.0GB", text(R.id.deviceToalRom));
        assertEquals("总存储\n4.0GB", text(R.id.deviceuseRom));
        // 1 of 4 GB free lies below the 40% line, hence the low-storage advice.
        assertEquals("您当存储空间不足\n一半，建议进行垃圾\n清理", text(R.id.deviceRom));
        click(1, R.id.devicePower);
        assertEquals("充电中", text(R.id.devicePowerStatus));
        assertEquals("良好", text(R.id.devicePowerHealth));
        assertEquals("电压 4000mv", text(R.id.devicePowerVoltage));
        click(1, R.id.deviceTemperature);
        assertEquals("您的手表温度目前处\n于一个正常的温度", text(R.id.devicePowerVoltage1));
    }

    @Test
    public void temperatureFrom35ToBelow50IsMedium() {
        launch();
        // 400 and 350 tenths, that is 40 and 35 degrees, both fall in the medium band, with 35
        // included.
        for (int temperature : new int[]{400, 350}) {
            battery(400, 4000, temperature, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_HEALTH_GOOD);
            click(1, R.id.deviceTemperature);
            assertEquals("您的手表温度处于中\n风险状态，可能会烧坏电池", text(R.id.devicePowerVoltage1));
        }
    }

    @Test
    public void adviceTurnsAtFortyPercentFree() {
        launch();
        String[][] advice = {{"您当前内存占用\n过多,建议进行内\n存清理", "您当存储空间不足\n一半，建议进行垃圾\n清理"},
                {"您当前内存可用\n量较好", "您当前存储空\n间可用量较多"}};
        // 0.39 and 0.41 of 2048 MB free, and of 4 GB in 4096-byte blocks.
        int[] freeMb = {799, 840};
        int[] freeBlocks = {408945, 429916};
        // Pass 0 sits just under 40% free and expects the cleanup advice for both memory and
        // storage; pass 1 sits just over and expects the good advice.
        for (int i = 0; i < 2; i++) {
            memory(freeMb[i], 2048);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 1 << 20, freeBlocks[i], freeBlocks[i]);
            click(1, R.id.deviceMemory);
            assertEquals(advice[i][0], text(R.id.deviceRam));
            click(1, R.id.deviceStorage);
            assertEquals(advice[i][1], text(R.id.deviceRom));
        }
    }

    @Test
    public void batteryWordsFollowEachCodeAndAnUnknownCodeKeepsTheLastWord() {
        launch();
        int[] codes = {BatteryManager.BATTERY_STATUS_UNKNOWN, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_STATUS_FULL};
        int[] healths = {BatteryManager.BATTERY_HEALTH_UNKNOWN, BatteryManager.BATTERY_HEALTH_GOOD,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_HEALTH_DEAD,
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE};
        String[] statusWords = {"未知", "充电中", "放电中", "未充电", "充满电"};
        String[] healthWords = {"未知", "良好", "电池过热", "电池没有电", "电池电压过高"};
        // The loop makes one pass more than there are codes. The extra pass sends status 99 and
        // BATTERY_HEALTH_COLD, neither of which is in the tables, and expects the previous pass's
        // words to stay.
        for (int i = 0; i <= codes.length; i++) {
            int last = Math.min(i, codes.length - 1);
            boolean unknown = i == codes.length;
            battery(50, 4000, 300, unknown ? 99 : codes[i], unknown ? BatteryManager.BATTERY_HEALTH_COLD : healths[i]);
            click(1, R.id.devicePower);
            assertEquals(statusWords[last], text(R.id.devicePowerStatus));
            assertEquals(healthWords[last], text(R.id.devicePowerHealth));
        }
        // Destroying the activity must leave no receiver for battery changes.
        controller.destroy();
        assertTrue(!shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Test
    public void fileMenuCountsEachCategoryOnceTheScanHasFinished() throws Exception {
        files();
        launch();
        openMenu();
        String[] labels = new String[6];
        for (int i = 0; i < 6; i++) {
            labels[i] = ((TextView) menu().getAdapter().getView(i, null, menu())).getText().toString();
        }
        // The counts follow FILES with no archive present, in the order of DealData's NAMES.
        assertEquals(Arrays.asList("视频（1）", "文档（4）", "图片（5）", "音乐（2）", "安装包（1）", "压缩包（0）"),
                Arrays.asList(labels));
        // Paging back at once finds the rescan that the last visit started still running.
        ShadowToast.reset();
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        assertEquals("读取文件的线程还在工作中", toast());
    }

    @Test
    public void eachCategoryListsTheFilesItsMenuCountsAndAnEmptyOneSaysSo() throws Exception {
        files();
        launch();
        openMenu();
        // Opening category 0 first waits until the rescan started by opening the menu has landed,
        // so the loop below sees the final counts.
        openCategory(0);
        for (int i = 0; i < 6; i++) {
            String label = ((TextView) menu().getAdapter().getView(i, null, menu())).getText().toString();
            // The count is the label's digits, for example 4 from the document row.
            int count = Integer.parseInt(label.replaceAll("\\D", ""));
            AlertDialog before = dialog();
            menu().performItemClick(null, i, i);
            idle();
            // An empty category opens no dialog and shows a toast instead.
            if (count == 0) {
                assertEquals(before, dialog());
                assertEquals("文件中暂无您设定类型文件，请更好设定条件", toast());
            } else {
                assertEquals(count, listed().length);
            }
        }
        menu().performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("p.jpg", "q.png", "r.jpeg", "s.gif", "t.bmp"), Arrays.asList(listed()));
        menu().performItemClick(null, 1, 1);
        ListView list = dialog().findViewById(R.id.myFile_list);
        // This is the third row of the document list, and the expected text is the file's absolute
        // path under external storage.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "docs/c.pdf").getAbsolutePath(),
                ((TextView) row.findViewById(R.id.file_path)).getText().toString());
    }

    @Test
    public void categoriesSayTheScanIsStillWorkingWhileItHasFoundNothing() throws Exception {
        // No files are created here, so the scan finishes with six zero counts.
        launch();
        openMenu();
        for (int i = 0; i < 6; i++) {
            menu().performItemClick(null, i, i);
            // Every click shows a toast, and the last category has its own wording.
            assertEquals(i == 5 ? "线程未运行中，稍后点击" : "线程未运行完毕，稍后点击", toast());
        }
        assertNull(dialog());
    }

    @Test
    public void typeDialogsStepStoreAndFilterTheLists() throws Exception {
        files();
        launch();
        press(3, "文档类型");
        // Both type settings start at all when nothing is stored.
        assertEquals("all", text(R.id.textView1));
        // One step down from all gives .pdf, which is stored under documentType straight away.
        dialog().findViewById(R.id.BtnReduce).performClick();
        assertEquals(".pdf", config.getString("documentType", null));
        press(3, "文档类型");
        assertEquals(".pdf", text(R.id.textView1));
        press(3, "图片类型");
        dialog().findViewById(R.id.BtnReduce).performClick();
        assertEquals(".jpeg", text(R.id.textView1));
        openMenu();
        // The stored types filter the lists, so documents show only c.pdf and pictures only
        // r.jpeg.
        openCategory(1);
        assertEquals(Arrays.asList("c.pdf"), Arrays.asList(listed()));
        menu().performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("r.jpeg"), Arrays.asList(listed()));
    }

    @Test
    public void typeSteppersStopAtEachEndAndJpgLeavesOutJpeg() throws Exception {
        files();
        launch();
        String[][] steps = {
                {"文档类型", ".pdf", ".txt", ".txt", ".pdf", "all", "all"},
                {"图片类型", ".jpeg", ".png", ".jpg", ".jpg", ".png", ".jpeg", "all", "all"}};
        for (String[] step : steps) {
            press(3, step[0]);
            // The first half of the steps press minus and the rest plus, that is 3 of 6 for
            // documents and 4 of 8 for pictures; the repeated values show that each end holds.
            int minus = (step.length - 1) / 2;
            for (int i = 1; i < step.length; i++) {
                dialog().findViewById(i <= minus ? R.id.BtnReduce : R.id.BtnPlus).performClick();
                assertEquals(step[i], text(R.id.textView1));
            }
        }
        // Set directly so that only .jpg is listed; r.jpeg does not contain .jpg and stays out.
        config.edit().putString("pictureType", ".jpg").commit();
        openMenu();
        openCategory(2);
        assertEquals(Arrays.asList("p.jpg"), Arrays.asList(listed()));
    }

    @Test
    public void aboutAndPrivacyShowTheirTexts() {
        launch();
        press(3, "使用说明");
        // Both dialogs take their message texts from AppConfig.
        assertEquals("《腕上文件管理器使用说明》", shadowOf(dialog()).getTitle());
        assertEquals(new AppConfig().appAbout, shadowOf(dialog()).getMessage());
        press(3, "隐私保护指引");
        assertEquals("《隐私保护指引》", shadowOf(dialog()).getTitle());
        assertEquals(new AppConfig().yinsi, shadowOf(dialog()).getMessage());
    }
}
