/*
 * Runs a four-page watch dashboard and a category-based file browser from one activity. onCreate
 * asks for storage permission, registers a battery receiver, runs a DealData scan and keeps its
 * category and file lists, then builds the pager. Each page selection goes through setDot, which
 * both moves the indicator dot and reloads that page's data. A row in the page 2 menu maps to a
 * category handler, which filters mFileData by path substrings into Fsettings and shows the result
 * through DialogFileList. The pages, dialogs and handlers share the battery fields the receiver
 * writes and the "config" preferences: first-start flag, stored memory percent, and document and
 * picture filters.
 */
package com.evvitec.filemanagerforwearosv1;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.wearable.activity.WearableActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.evvitec.filemanagerforwearosv1.adapter.FileListAdapter;
import com.evvitec.filemanagerforwearosv1.adapter.MenuListAdapter;
import com.evvitec.filemanagerforwearosv1.adapter.MyPagerAdapter;
import com.evvitec.filemanagerforwearosv1.config.AppConfig;
import com.evvitec.filemanagerforwearosv1.entity.BookEntity;
import com.evvitec.filemanagerforwearosv1.entity.FileEntity;
import com.evvitec.filemanagerforwearosv1.entity.ImageEntity;
import com.evvitec.filemanagerforwearosv1.entity.MenuEntity;
import com.evvitec.filemanagerforwearosv1.fileUtils.EquipmentUtil;
import com.evvitec.filemanagerforwearosv1.fileUtils.MemoryUtils;
import com.evvitec.filemanagerforwearosv1.fileUtils.bean.Category;
import com.evvitec.filemanagerforwearosv1.fileUtils.bean.FileData;
import com.evvitec.filemanagerforwearosv1.fileUtils.other.FileOperations;
import com.evvitec.filemanagerforwearosv1.ui.CircularProgressView;
import com.evvitec.filemanagerforwearosv1.ui.WaveProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public methods that take a single View match the signature a layout's onClick attribute
 * requires. Within this class, the no-argument Btn_*_OnClick methods are reached only through
 * ManagerFileData.
 */
public class MainActivity extends WearableActivity {
    private MenuListAdapter menuListAdapter;
    private Context mContext;
    private RotateAnimation rotate;
    private MyPagerAdapter pagerAdapter;
    private ViewPager viewPager;// 滑动组件
    private List<View> views;//滑动的页面
    private ImageView dot0, dot1, dot2, dot3;//滑动页面上的小圆点
    /**
     * Both point at the private "config" preferences opened in onCreate. Every writer here reuses
     * the single editor and follows each write with commit, which saves synchronously before
     * returning.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Shadowed by the local of the same name in DialogFileList, which is the list actually filled
     * there.
     */
    ListView show_list;
    /**
     * Holds the most recent filter dialog from ShowDialog; each call replaces it.
     */
    private AlertDialog dialogs;
    /**
     * The battery fields are written only by mBatInfoReceiver and stay 0 or null until its first
     * onReceive. BatteryTemperature keeps the raw extra in tenths of a degree Celsius, and
     * BatteryVoltage is in millivolts.
     */
    private int BatteryLevel;
    private String BatteryStatus;
    private String BatteryHealth;
    private double BatteryTemperature;
    private int BatteryVoltage;
    /**
     * Bsettings, Isettings, Msettings and Fsettings are cleared and refilled in place by their
     * builders. Fsettings must stay an ArrayList because DialogFileList casts it to one.
     */
    private List<BookEntity> Bsettings = new ArrayList<>();
    private List<ImageEntity> Isettings = new ArrayList<>();
    private List<MenuEntity> Msettings = new ArrayList<>();
    private List<FileEntity> Fsettings = new ArrayList<>();
    /**
     * Replaced by DealData's own list objects after each scan, both in onCreate and on every visit
     * to page 2. The category handlers read mFileData and the menu reads mCategoryData.
     */
    private List<Category> mCategoryData = new ArrayList<>();
    private List<FileData> mFileData = new ArrayList<>();
    /**
     * GetPictureList fills these side by side, so the same index refers to the same cursor row in
     * all four lists. They stay null until that method runs.
     */
    ArrayList names = null;
    ArrayList descs = null;
    ArrayList fileNames = null;
    ArrayList paths = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FileOperations.verifyStoragePermissions(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver is handed the current battery state
        // soon after registering; onDestroy unregisters it.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Preferences and editor must exist before initView, which reads "merory" and writes 50
        // when it is absent, and before IsFirstStart.
        sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The scan runs on each create. The two lists are taken by reference from the DealData
        // instance, so they hold whatever it has when scanFile returns.
        DealData dealData = new DealData();
        dealData.scanFile();
        mCategoryData = dealData.mCategoryData;
        mFileData = dealData.mFileData;
        initView();
        // Called last, so the privacy dialog appears over the finished pager.
        IsFirstStart();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; without it the activity's receiver
        // would stay registered after destruction.
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
    }

    /**
     * The privacy notice is shown whenever the stored flag is anything other than "no", including
     * a fresh install where the default "" is returned. Only the positive button writes "no".
     * Closing the dialog another way, such as the back key, leaves the flag unset, so the notice
     * returns on the next create.
     */
    private void IsFirstStart() {
        if (!"no".equals(sharedPreferences.getString("IsFirstStart", ""))) {
            AppConfig appconfig = new AppConfig();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("《隐私保护指引》");
            builder.setMessage(appconfig.yinsi);
            builder.setPositiveButton("已阅读并同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    editor.putString("IsFirstStart", "no");
                    editor.commit();
                }
            });
            builder.create().show();
        }
    }

    //初始化View
    private void initView() {
        dot0 = (ImageView) findViewById(R.id.dot_0);
        dot1 = (ImageView) findViewById(R.id.dot_1);
        dot2 = (ImageView) findViewById(R.id.dot_2);
        dot3 = (ImageView) findViewById(R.id.dot_3);
        // This first call runs before views is built. That works because only the dot0 branch does
        // page work, while the dot1 branch that calls views.get(1) is not taken.
        setDot(true,false,false,false);//设置默认图片

        views = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated with no parent and handed to MyPagerAdapter. Their order in views is
        // the page index that onPageSelected and setDot use.
        View mWatchInfo = inflater.inflate(R.layout.activity_guide_view0, null, false);
        View mStatusInfo = inflater.inflate(R.layout.activity_guide_view1, null, false);
        View mMenuInfo = inflater.inflate(R.layout.activity_guide_view2, null, false);
        View mFileInfo = inflater.inflate(R.layout.activity_guide_view3, null, false);

        WaveProgress waveProgress = (WaveProgress) mWatchInfo.findViewById(R.id.wave_progress_bar);
        // "merory" holds the last used-memory percent as text, e.g. "70.0". A stored value that
        // Float.parseFloat cannot read throws NumberFormatException here. When the key is absent,
        // 50 is shown and saved, so Btn_FreeMemory can always parse it afterwards.
        if (!sharedPreferences.getString("merory","").isEmpty()){
            waveProgress.setValue(Float.parseFloat(sharedPreferences.getString("merory",null)));
        }else {
            waveProgress.setValue(50f);
            editor.putString("merory", "50");
            editor.commit();
        }
        views.add(mWatchInfo);
        views.add(mStatusInfo);
        views.add(mMenuInfo);
        views.add(mFileInfo);
        pagerAdapter = new MyPagerAdapter(views, this);
        viewPager.setAdapter(pagerAdapter);
        //页面刷新监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a single swipe, and each call creates and
                // starts a new 4-second animator.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotationY", 0.0F, 360.0F);
                animator.setDuration(4000);
                animator.start();
            }
            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 leave the dots unchanged; views holds exactly four
                // pages.
                switch (position) {
                    case 0:
                        setDot(true,false,false,false);
                        break;
                    case 1:
                        setDot(false,true,false,false);
                        break;
                    case 2:
                        setDot(false,false,true,false);
                        break;
                    case 3:
                        setDot(false,false,false,true);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    //    设置页面滑动时小点的变化
    private void setDot(boolean dot0Selected, boolean dot1Selected, boolean dot2Selected,boolean dot3Selected) {
        if (dot0Selected){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup linearLayout = (ViewGroup) findViewById(R.id.lay1);
            // Once page 0 is on screen its own lay1 is refreshed; before that (the first call from
            // initView) a detached copy is inflated.
            View view = linearLayout != null ? linearLayout : inflater.inflate(R.layout.activity_guide_view0, null);
            WaveProgress waveProgress = (WaveProgress) view.findViewById(R.id.wave_progress_bar);
            // Same read-or-default logic as initView: the gauge shows the stored percent, and 50
            // is written when the key is empty.
            if (!sharedPreferences.getString("merory","").isEmpty()){
                waveProgress.setValue(Float.parseFloat(sharedPreferences.getString("merory",null)));
            }else {
                waveProgress.setValue(50f);
                editor.putString("merory", "50");
                editor.commit();
            }
            dot0.setBackgroundResource(R.drawable.corner_view);
        }else {
            dot0.setBackgroundResource(R.drawable.corner_view2);
        }
        if (dot1Selected) {
            // mContext is set here and in Btn_FreeMemory; BtnDeviceMemory reads it.
            mContext = this;
            CircularProgressView deviceMemory = (CircularProgressView) views.get(1).findViewById(R.id.deviceMemory);
            CircularProgressView deviceStorage = (CircularProgressView) views.get(1).findViewById(R.id.deviceStorage);
            CircularProgressView devicePower = (CircularProgressView) views.get(1).findViewById(R.id.devicePower);
            CircularProgressView deviceTemperature = (CircularProgressView) views.get(1).findViewById(R.id.deviceTemperature);
            // Free over total RAM is the free share, so 1 - freeRamShare is the used share drawn
            // on the ring, e.g. 256 free of 1024 gives 0.75. A zero total yields NaN or Infinity
            // instead of throwing.
            float freeRam = MemoryUtils.cleanMemory(mContext);
            float totalRam = MemoryUtils.getTotalRamMb(mContext);
            float freeRamShare = freeRam / totalRam;
            // Same pattern for storage: 1 - freeStorageShare is the used share drawn.
            float freeStorage = MemoryUtils.queryStorageGb();
            float totalStorage = MemoryUtils.queryTotalStorageGb();
            float freeStorageShare = freeStorage / totalStorage;
            deviceMemory.startAnim(1 - freeRamShare, true,2);
            deviceStorage.startAnim(1 - freeStorageShare, true,3);
            // Level is divided by 100 with no scale extra read, e.g. level 85 gives 0.85.
            // Temperature in tenths of a degree is divided by 1000, so 352 (35.2 degrees) draws
            // 0.352. Both stay 0 until the battery receiver has run.
            devicePower.startAnim(BatteryLevel / 100f, true,0);
            deviceTemperature.startAnim((float) BatteryTemperature / 1000f, true,1);
            dot1.setBackgroundResource(R.drawable.corner_view);
        }
        else {
            dot1.setBackgroundResource(R.drawable.corner_view2);
        }
        if (dot2Selected) {
            // GetButtonMeunData clears Msettings again itself.
            Msettings.removeAll(Msettings);
            // The menu is built from the categories of the previous scan. The rescan at the end of
            // this branch only changes what later visits and the category handlers see.
            GetButtonMeunData();
            menuListAdapter = new MenuListAdapter(this, R.layout.item_menu, Msettings);
            if (Msettings.size() > 0) {
                ListView listView = (ListView) findViewById(R.id.mymeun_list);
                listView.setAdapter(menuListAdapter);
                // Row position goes straight to ManagerFileData, whose switch expects rows ordered
                // video, document, picture, music, apk, archive. The category order produced by
                // DealData has to match that order, and rows past 5 do nothing.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ManagerFileData(position);
                    }
                });
            } else {
                // An empty Msettings means the last scan produced no categories; the adapter built
                // above is then not attached.
                Toast.makeText(this, "读取文件的线程还在工作中", Toast.LENGTH_SHORT).show();
            }
            // Rescans on every visit to page 2 and swaps in the new lists, which the item click
            // handlers then filter.
            DealData dealData = new DealData();
            dealData.scanFile();
            mCategoryData = dealData.mCategoryData;
            mFileData = dealData.mFileData;
            dot2.setBackgroundResource(R.drawable.corner_view);
        } else {
            dot2.setBackgroundResource(R.drawable.corner_view2);
        }
        // Page 3 has no data to reload; only its dot changes.
        if (dot3Selected) {
            dot3.setBackgroundResource(R.drawable.corner_view);
        }
        else {
            dot3.setBackgroundResource(R.drawable.corner_view2);
        }
    }

    /**
     * Spins the pressed view, then after three seconds measures RAM again and compares the used
     * percent with the one stored in "merory". It reports the difference as freed memory and
     * stores the new value.
     */
    public void Btn_FreeMemory(View view) {
        Toast.makeText(this, "正在清理内存", Toast.LENGTH_SHORT).show();

        // With only angles given, the rotation pivots around the view's top-left corner.
        rotate = new RotateAnimation(0, -360);
        rotate.setDuration(2000);
        view.startAnimation(rotate);

        // Takes the wave_progress_bar of page 0, the only copy in the activity's hierarchy.
        WaveProgress waveProgress = (WaveProgress) findViewById(R.id.wave_progress_bar);
        mContext = this;
        // Only onFinish does work; the 1 ms tick interval drives an empty onTick, so the timer
        // acts as a three-second delay.
        CountDownTimer timer = new CountDownTimer(3000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Free and total RAM are cut to int before a double division, giving the free
                // share in percent, e.g. 300 free of 1000 gives 30.0, and 100 - freePercent is the
                // used share, 70. A zero total gives Infinity or NaN, not an exception.
                double freePercent = (double) (int) MemoryUtils.cleanMemory(mContext) / (int) MemoryUtils.getTotalRamMb(mContext) * 100;
                //百分比

                Float storedUsedPercent = Float.parseFloat(sharedPreferences.getString("merory", null));
                // The test is exact float equality: stored "70.0" and a fresh freePercent of 30.0
                // compare equal, while any small shift in free RAM counts as a change.
                if (storedUsedPercent == (float)(100 - freePercent)) {
                    Toast.makeText(MainActivity.this, "没有可释放的内存", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored used percent minus the current one: stored 80 and now 70 give
                    // 10.0, shown as 10.0% and 10.0 × 20.48 = 204.8 M. If usage rose, e.g. 60 to
                    // 70, the message shows -10.0 and the new value is still saved.
                    Float releasedPercent = Float.parseFloat(sharedPreferences.getString("merory", null)) - (100 - (float) freePercent);
                    String message = "释放内存：" + releasedPercent + "%\n约为：" + releasedPercent * 20.48 + " M";
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                    // The timer captures the gauge looked up at click time. The string written
                    // below has the double's form, e.g. "70.0", which later parses back.
                    waveProgress.setValue((float) (100 - freePercent));
                    editor.putString("merory", (100 - freePercent) + "");
                    editor.commit();
                }
            }
        };
        timer.start();
    }

    public void BtnDocumentType(View view) {
        ShowDialog(1);
    }

    public void BtnPictureType(View view) {
        ShowDialog(2);
    }

    /**
     * Builds a stepper dialog whose minus and plus buttons move through a fixed list of filter
     * values. Each step is saved at once to the preference the matching category handler reads:
     * type 1 steps .txt, .pdf, all into "documentType"; type 2 steps .jpg, .png, .jpeg, all into
     * "pictureType". Any other type shows nothing.
     */
    private void ShowDialog(int type) {
        if (type == 1) {
            View layout = LayoutInflater.from(this).inflate(R.layout.layout_picture_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout);
            final TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
            String n1 = sharedPreferences.getString("documentType", null);
            // With nothing stored, the layout's own text stays, and the first tap maps it through
            // the unrecognised-text case below.
            if (n1 != null) {
                textView1.setText(n1);
            } else {
                textView1.setText(textView1.getText().toString());
            }
            Button mBtnReduce = (Button) layout.findViewById(R.id.BtnReduce);
            Button mBtnPlus = (Button) layout.findViewById(R.id.BtnPlus);
            mBtnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text is mapped to a position, with any unrecognised text counting as the
                    // last one (all). Minus stops at 1, so all goes to .pdf, then .txt, and stays
                    // at .txt.
                    String n1 = textView1.getText().toString();
                    int a;
                    if (n1.equals(".txt")) {
                        a = 1;
                    } else if (n1.equals(".pdf")) {
                        a = 2;
                    } else {
                        a = 3;
                    }
                    if (a > 1) {
                        a--;
                    }
                    String s;
                    if (a == 1) {
                        s = ".txt";
                    }else if (a == 2){
                        s = ".pdf";
                    }else {
                        s = "all";
                    }
                    // Saved and committed on every tap, so however the dialog is closed, the last
                    // value shown is the one the handlers use.
                    editor.putString("documentType", s);
                    editor.commit();
                    textView1.setText(s);
                }
            });
            mBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus stops at 3: .txt goes to .pdf, then all, and all stays all.
                    String n1 = textView1.getText().toString();
                    int a;
                    if (n1.equals(".txt")) {
                        a = 1;
                    } else if (n1.equals(".pdf")) {
                        a = 2;
                    } else {
                        a = 3;
                    }
                    if (a < 3) {
                        a++;
                    }
                    String s;
                    if (a == 1) {
                        s = ".txt";
                    }else if (a == 2){
                        s = ".pdf";
                    }else {
                        s = "all";
                    }
                    editor.putString("documentType", s);
                    editor.commit();
                    textView1.setText(s);
                }
            });
            dialogs = builder.create();
            dialogs.setView(layout);
            dialogs.show();
        } else if (type == 2) {
            //查询支持格式为：jpg/png/jpeg
            View layout = LayoutInflater.from(this).inflate(R.layout.layout_document_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout);
            final TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
            String n1 = sharedPreferences.getString("pictureType", null);
            if (n1 != null) {
                textView1.setText(n1);
            } else {
                textView1.setText(textView1.getText().toString());
            }
            Button mBtnReduce = (Button) layout.findViewById(R.id.BtnReduce);
            Button mBtnPlus = (Button) layout.findViewById(R.id.BtnPlus);
            mBtnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Four positions, with unrecognised text again meaning all. Minus from all
                    // gives .jpeg, then .png, then .jpg, which stays.
                    String n1 = textView1.getText().toString();
                    int a;
                    if (n1.equals(".jpg")) {
                        a = 1;
                    } else if (n1.equals(".png")) {
                        a = 2;
                    } else if (n1.equals(".jpeg")){
                        a = 3;
                    }else {
                        a = 4;
                    }
                    if (a > 1) {
                        a--;
                    }
                    String s;
                    if (a == 1) {
                        s = ".jpg";
                    }else if (a == 2){
                        s = ".png";
                    }else if (a == 3){
                        s = ".jpeg";
                    }else {
                        s = "all";
                    }
                    editor.putString("pictureType", s);
                    editor.commit();
                    textView1.setText(s);
                }
            });
            mBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus stops at 4: .jpg, .png, .jpeg, then all, where it stays.
                    String n1 = textView1.getText().toString();
                    int a;
                    if (n1.equals(".jpg")) {
                        a = 1;
                    } else if (n1.equals(".png")) {
                        a = 2;
                    } else if (n1.equals(".jpeg")){
                        a = 3;
                    }else {
                        a = 4;
                    }
                    if (a < 4) {
                        a++;
                    }
                    String s;
                    if (a == 1) {
                        s = ".jpg";
                    }else if (a == 2){
                        s = ".png";
                    }else if (a == 3){
                        s = ".jpeg";
                    }else {
                        s = "all";
                    }
                    editor.putString("pictureType", s);
                    editor.commit();
                    textView1.setText(s);
                }
            });
            dialogs = builder.create();
            dialogs.setView(layout);
            dialogs.show();
        }
    }

    /**
     * Shows AppConfig.appAbout in a single-button dialog that only dismisses.
     */
    public void BtnAppAbout(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("《腕上文件管理器使用说明》");
        AppConfig appconfig = new AppConfig();
        builder.setMessage(appconfig.appAbout);
        builder.setNegativeButton("已阅读知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * One menu row per category, labelled with the name plus the count in full-width parentheses;
     * a category A with 3 files gives "A（3）". Row order follows mCategoryData.
     */
    public void GetButtonMeunData() {
        Msettings.removeAll(Msettings);
        for (int i = 0; i < mCategoryData.size(); i++) {
            String name = mCategoryData.get(i).getCategoryName() + "（" + mCategoryData.get(i).getCategoryNums() + "）";
            MenuEntity entity = new MenuEntity(name, 0);
            Msettings.add(entity);
        }
    }

    /**
     * Collects every scanned path containing ".txt" anywhere, not only as the ending, so
     * "/x/a.txt.bak" also matches.
     */
    public void GetMyBookData() {
        Bsettings.removeAll(Bsettings);
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".txt")) {
                    BookEntity entity = new BookEntity(mFileData.get(i).getmFileDataPaths(), 0, mFileData.get(i).getmFileDataKey());
                    Bsettings.add(entity);
                }
            }
        }
    }

    /**
     * Same substring test as GetMyBookData, for .jpg, .png and .jpeg, filling Isettings.
     */
    public void GetMyPictureData() {
        Isettings.removeAll(Isettings);
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".jpg") || mFileData.get(i).getmFileDataPaths().contains(".png") || mFileData.get(i).getmFileDataPaths().contains(".jpeg") ) {
                    ImageEntity entity = new ImageEntity(mFileData.get(i).getmFileDataPaths(), 0, mFileData.get(i).getmFileDataKey());
                    Isettings.add(entity);
                }
            }
        }
    }

    /**
     * Shows the same privacy text as IsFirstStart but leaves the first-start flag untouched.
     */
    public void Btn_YinSi(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("《隐私保护指引》");
        AppConfig appconfig=new AppConfig();
        builder.setMessage(appconfig.yinsi);
        builder.setNegativeButton("已阅读知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Reads rows from MediaStore's external images table, filtered by three MIME types and ordered
     * newest modified first. For each row it appends the name, description, path and a decoded
     * DATA blob to the parallel field lists. Only name and desc are returned, as one map per row.
     */
    public List<Map<String, Object>> GetPictureList() {
        names = new ArrayList();
        descs = new ArrayList();
        paths = new ArrayList();
        fileNames = new ArrayList();
        List<Map<String, Object>> list = null;

        //按修改时间倒序查询外部存储中的图片
        String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};
        // The three ? placeholders in the selection are bound in order to mimeTypes.
        Cursor c = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?", mimeTypes,
                MediaStore.Images.Media.DATE_MODIFIED + " desc ");
        try {
            // Each row fills all four lists, keeping them equal in length.
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                byte[] blob = c.getBlob(c.getColumnIndex(MediaStore.Images.Media.DATA));
                String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                String description = c.getString(c.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
                names.add(name);
                descs.add(description);
                paths.add(path);
                // The DATA blob ends with the NUL terminator of the stored string, so the last byte
                // is dropped before decoding; a zero-length blob would give a length of -1 and throw.
                fileNames.add(new String(blob, 0, blob.length - 1));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            c.close();
        }
        list = new ArrayList<Map<String, Object>>();
        // Path and file name stay only in the fields. The returned maps carry the keys "name" and
        // "desc", and desc may be null.
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", names.get(i));
            map.put("desc", descs.get(i));
            list.add(map);
        }
        return list;
    }

    /**
     * Dispatches a menu row index to its category handler. Each handler rebuilds Fsettings from
     * mFileData and opens the file dialog.
     */
    private void ManagerFileData(final int i) {
        switch (i) {
            case 0:
                Btn_Video_OnClick();
                break;
            case 1:
                Btn_Dcoument_OnClick();
                break;
            case 2:
                Btn_PictureManager_OnClick();
                break;
            case 3:
                Btn_Music_OnClick();
                break;
            case 4:
                Btn_Apk_OnClick();
                break;
            case 5:
                Btn_Zip_OnClick();
                break;
        }
    }

    /**
     * Picture files, type code 1. With "pictureType" empty or all, paths containing any of five
     * extensions match; otherwise only the chosen one does, so ".jpg" does not pick up "a.jpeg".
     */
    public void Btn_PictureManager_OnClick() {
        Fsettings.removeAll(Fsettings);
        String pathItem = sharedPreferences.getString("pictureType", "");
        //判断线程是否工作
        if (mFileData.size() > 0) {
            if (pathItem.isEmpty() || pathItem.equals("all")) {
                for (int i = 0; i < mFileData.size(); i++) {
                    if (mFileData.get(i).getmFileDataPaths().contains(".jpg") || mFileData.get(i).getmFileDataPaths().contains(".png") || mFileData.get(i).getmFileDataPaths().contains(".jpeg") || mFileData.get(i).getmFileDataPaths().contains(".gif") || mFileData.get(i).getmFileDataPaths().contains(".bmp")) {
                        FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 1, mFileData.get(i).getmFileDataKey());
                        Fsettings.add(entity);
                    }
                }
            } else {
                for (int i = 0; i < mFileData.size(); i++) {
                    if (mFileData.get(i).getmFileDataPaths().contains(pathItem)) {
                        FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 1, mFileData.get(i).getmFileDataKey());
                        Fsettings.add(entity);
                    }
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行完毕，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Document files, type code 2, filtered by "documentType" the same way. In the all case a
     * .docx path already passes on the .doc test, and .xlsx on the .xls test.
     */
    public void Btn_Dcoument_OnClick() {
        Fsettings.removeAll(Fsettings);
        String pathItem = sharedPreferences.getString("documentType", "");//获取设置模式
        //判断线程是否工作
        if (mFileData.size() > 0) {
            //没有设置模式，名称为空就展示所有，有模式则展示指定模式
            if (pathItem.isEmpty() || pathItem.equals("all")) {
                for (int i = 0; i < mFileData.size(); i++) {
                    if (mFileData.get(i).getmFileDataPaths().contains(".txt") || mFileData.get(i).getmFileDataPaths().contains(".doc") || mFileData.get(i).getmFileDataPaths().contains(".pdf") || mFileData.get(i).getmFileDataPaths().contains(".docx") || mFileData.get(i).getmFileDataPaths().contains(".xls") || mFileData.get(i).getmFileDataPaths().contains(".xlsx")) {
                        FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 2, mFileData.get(i).getmFileDataKey());
                        Fsettings.add(entity);
                    }
                }
            } else {
                for (int i = 0; i < mFileData.size(); i++) {
                    if (mFileData.get(i).getmFileDataPaths().contains(pathItem)) {
                        FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 2, mFileData.get(i).getmFileDataKey());
                        Fsettings.add(entity);
                    }
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行完毕，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video files, type code 3, matched by .mp4, .avi, .wmv or .flv anywhere in the path; no
     * preference filter applies.
     */
    public void Btn_Video_OnClick() {
        Fsettings.removeAll(Fsettings);
        //判断线程是否工作
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".mp4") || mFileData.get(i).getmFileDataPaths().contains(".avi") || mFileData.get(i).getmFileDataPaths().contains(".wmv") || mFileData.get(i).getmFileDataPaths().contains(".flv")) {
                    FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 3, mFileData.get(i).getmFileDataKey());
                    Fsettings.add(entity);
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行完毕，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Music files, type code 4, matched by .mp3 or .ogg anywhere in the path.
     */
    public void Btn_Music_OnClick() {
        Fsettings.removeAll(Fsettings);
        //判断线程是否工作
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".mp3") || mFileData.get(i).getmFileDataPaths().contains(".ogg")) {
                    FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 4, mFileData.get(i).getmFileDataKey());
                    Fsettings.add(entity);
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行完毕，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Package files, type code 5: paths containing .apk.
     */
    public void Btn_Apk_OnClick() {
        Fsettings.removeAll(Fsettings);
        //判断线程是否工作
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".apk")) {
                    FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 5, mFileData.get(i).getmFileDataKey());
                    Fsettings.add(entity);
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行完毕，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Archive files, type code 6: paths containing .zip, .rar or .7z.
     */
    public void Btn_Zip_OnClick() {
        Fsettings.removeAll(Fsettings);
        //判断线程是否工作
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                if (mFileData.get(i).getmFileDataPaths().contains(".zip") || mFileData.get(i).getmFileDataPaths().contains(".rar") || mFileData.get(i).getmFileDataPaths().contains(".7z")) {
                    FileEntity entity = new FileEntity(mFileData.get(i).getmFileDataPaths(), 6, mFileData.get(i).getmFileDataKey());
                    Fsettings.add(entity);
                }
            }
            DialogFileList();
        } else {
            Toast.makeText(this, "线程未运行中，稍后点击", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows Fsettings as a list dialog, or only a toast when it is empty.
     */
    public void DialogFileList() {
        ArrayList<FileEntity> listItems = (ArrayList<FileEntity>) Fsettings;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.myalterdialog);
        // With a non-null root, inflate attaches the layout to that parent and returns the parent,
        // so view is myalterdialog when the activity holds it. When findViewById returns null, the
        // fresh layout itself is returned.
        View view = inflater.inflate(R.layout.layout_dialog, linearLayout);
        ListView show_list = (ListView) view.findViewById(R.id.myFile_list);
        FileListAdapter mFileListAdapter = new FileListAdapter(this, listItems);//使用自定义
        // Nothing is shown when the filter found no files.
        if (mFileListAdapter.getCount() <= 0) {
            Toast.makeText(this, "文件中暂无您设定类型文件，请更好设定条件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Under 50 items the list gets a fixed height of 280 pixels per row, e.g. 3 items give 840
        // before the divider term. At 50 or more, the layout's own height is kept.
        if (listItems.size()<50){
            int itemHeight=280;
            int itemsHeight=mFileListAdapter.getCount()*itemHeight;
            ViewGroup.LayoutParams params=show_list.getLayoutParams();
            params.height=itemsHeight+(show_list.getDividerHeight()*(show_list.getCount()-1));
            show_list.setLayoutParams(params);
        }
        show_list.setAdapter(mFileListAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.create().show();
    }
    /**
     * Sums the measured height of every row built by the adapter plus the dividers between them.
     * Three rows of 100 pixels with a 2-pixel divider give 304. A null adapter leaves the list
     * unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, BaseAdapter listAdapter) {
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * This handler and the five after it only show the same placeholder toast.
     */
    public void BtnDeviceBrand(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    public void BtnSystemModel(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    public void BtnSystemVersion(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    public void BtnDeviceBoand(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    public void BtnDeviceID(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    public void SystemLanguage(View view) {
        Toast.makeText(this, "暂无彩蛋", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog text depends on the latest receiver temperature, read as tenths of a degree.
     * Under 35 degrees it reports normal, from 35 up to 50 a battery warning, and 50 or more a CPU
     * warning.
     */
    public void BtnDeviceTemperature(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.myalterdialog);
        View layout = inflater.inflate(R.layout.layout_temperature, linearLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        Button mButton = (Button) layout.findViewById(R.id.devicePowerVoltage1);
        // 352 × 0.1 = 35.2 fails the first test and passes the second, as does exactly 35.0.
        if (BatteryTemperature * 0.1<35){
            mButton.setText("您的手表温度目前处\n于一个正常的温度");
        } else if (BatteryTemperature * 0.1>=35&&BatteryTemperature * 0.1<50) {
            mButton.setText("您的手表温度处于中\n风险状态，可能会烧坏电池");
        }
        else {
            mButton.setText("您的手表温度处于高\n风险状态，可能会烧坏CPU");
        }
        builder.create().show();
    }

    /**
     * Shows the status, health and voltage last stored by mBatInfoReceiver; it does not query the
     * battery itself.
     */
    public void BtnDevicePower(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.myalterdialog);
        View layout = inflater.inflate(R.layout.layout_devicepower, linearLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        Button devicePowerStatus = (Button) layout.findViewById(R.id.devicePowerStatus);
        Button devicePowerHealth = (Button) layout.findViewById(R.id.devicePowerHealth);
        Button devicePowerVoltage = (Button) layout.findViewById(R.id.devicePowerVoltage);
        devicePowerStatus.setText(BatteryStatus);
        devicePowerHealth.setText(BatteryHealth);
        devicePowerVoltage.setText("电压 " + BatteryVoltage + "mv");
        builder.create().show();
    }

    /**
     * Shows free and total RAM as text, plus advice from the free-to-total ratio; 300 free of 1000
     * gives 0.3 and the cleaning advice. MemoryUtils is called with mContext, which setDot's page
     * 1 branch and Btn_FreeMemory assign.
     */
    public void BtnDeviceMemory(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.myalterdialog);
        View layout = inflater.inflate(R.layout.layout_ram, linearLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);

        Button mDeviceUseRam = (Button) layout.findViewById(R.id.deviceUseRam);
        Button mDeviceToalRam = (Button) layout.findViewById(R.id.deviceToalRam);
        mDeviceUseRam.setText("可用\n" + MemoryUtils.cleanMemory(mContext) + "M");
        mDeviceToalRam.setText("总内存\n" + MemoryUtils.getTotalRam(mContext));

        Button mDeviceRam = (Button) layout.findViewById(R.id.deviceRam);
        float freeRam = MemoryUtils.cleanMemory(mContext);
        float totalRam = MemoryUtils.getTotalRamMb(mContext);
        // 可用内存占比低于 40% 时提示清理
        if (freeRam / totalRam < 0.4f) {
            mDeviceRam.setText("您当前内存占用\n过多,建议进行内\n存清理");
        } else {
            mDeviceRam.setText("您当前内存可用\n量较好");
        }
        builder.create().show();
    }

    /**
     * Shows available and total storage as text, plus advice from the free share: under 0.4, e.g.
     * 3 free of 8 giving 0.375, it advises cleanup. A zero total gives NaN or Infinity; both fail
     * the test, so the positive text is shown.
     */
    public void BtnDeviceStorage(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.myalterdialog);
        View layout = inflater.inflate(R.layout.layout_rom, linearLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);

        Button mDeviceToalRom = (Button) layout.findViewById(R.id.deviceToalRom);
        Button mDeviceRom = (Button) layout.findViewById(R.id.deviceRom);
        Button mDeviceUseRom = (Button) layout.findViewById(R.id.deviceuseRom);
        mDeviceToalRom.setText("可用\n" + MemoryUtils.queryStorage());
        mDeviceUseRom.setText("总存储\n" + MemoryUtils.queryTotalStorage());
        float freeStorage = MemoryUtils.queryStorageGb();
        float totalStorage = MemoryUtils.queryTotalStorageGb();
        float freeShare = freeStorage / totalStorage;
        if (freeShare < 0.4) {
            mDeviceRom.setText("您当存储空间不足\n一半，建议进行垃圾\n清理");
        } else {
            mDeviceRom.setText("您当前存储空\n间可用量较多");
        }
        builder.create().show();
    }

    /**
     * Fills the info dialog from EquipmentUtil and the display. Resolution comes from the default
     * display's metrics and DPI from the resources' density, each read when the button is pressed.
     */
    public void BtnWatchInfo(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.watchInfolayout);
        View layout = inflater.inflate(R.layout.layout_watchinfo, linearLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);

        Button mBtndeviceBrand = (Button) layout.findViewById(R.id.deviceBrand);
        Button mBtnsystemModel = (Button) layout.findViewById(R.id.systemModel);
        Button mBtnsystemVersion = (Button) layout.findViewById(R.id.systemVersion);
        Button mBtnDeviceBoand = (Button) layout.findViewById(R.id.deviceBoand);
        Button mBtnDeviceID = (Button) layout.findViewById(R.id.deviceID);
        Button mBtnSystemLanguage = (Button) layout.findViewById(R.id.systemLanguage);
        mBtndeviceBrand.setText("设 备 厂 商\n" + EquipmentUtil.getDeviceBrand());
        mBtnsystemModel.setText("型 号\n" + EquipmentUtil.getSystemModel());
        mBtnsystemVersion.setText("系 统 版 本\n Android " + EquipmentUtil.getSystemVersion());
        mBtnDeviceBoand.setText("主 板 名\n " + EquipmentUtil.getDeviceBoand());
        mBtnDeviceID.setText("版 本\n " + EquipmentUtil.GetDeviceID());
        mBtnSystemLanguage.setText("系 统 语 言\n" + EquipmentUtil.getSystemLanguage());

        Button mBtndeviceResolvingPower = (Button) layout.findViewById(R.id.deviceResolvingPower);
        Button mBtndeviceDPI = (Button) layout.findViewById(R.id.deviceDPI);
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mBtndeviceResolvingPower.setText("设备分辨率\n" + dm.widthPixels + "* " + dm.heightPixels);
        mBtndeviceDPI.setText("设备DPI\n" + densityDpi);
        builder.create().show();
    }

    /**
     * Keeps the battery fields current. The extra keys "level", "voltage", "temperature", "status"
     * and "health" are the string values of BatteryManager's EXTRA_ constants, and a missing
     * numeric extra reads as 0.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only battery-change intents are handled, which is the only action onCreate registers
            // this receiver for.
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                BatteryLevel = intent.getIntExtra("level", 0);

                BatteryVoltage = intent.getIntExtra("voltage", 0);

                // The int extra is kept unconverted in tenths of a degree Celsius, e.g. 352 for
                // 35.2 degrees.
                BatteryTemperature = intent.getIntExtra("temperature", 0);

                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                // The five cases cover each BATTERY_STATUS constant; any other value keeps the
                // previous text.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        BatteryStatus = "未知";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        BatteryStatus = "充电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        BatteryStatus = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        BatteryStatus = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        BatteryStatus = "充满电";
                        break;
                }

                // 电池健康状况
                int health = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
                // Health codes not listed here, such as BATTERY_HEALTH_COLD, leave BatteryHealth as
                // it was.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        BatteryHealth = "未知";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        BatteryHealth = "良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        BatteryHealth = "电池过热";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        BatteryHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        BatteryHealth = "电池电压过高";
                        break;
                }
            }
        }
    };

    /**
     * This handler and the next have empty bodies, so pressing their buttons does nothing.
     */
    public void BtnDeviceDPI(View view) {
    }

    public void BtnDeviceResolvingPower(View view) {
    }
}
