/*
 * Hosts a four-page ViewPager of poems: a list of every entry in App.poetries, a substring search
 * over them, a grouping by author or by type, and the language settings. onCreate binds the tab
 * buttons, then initTabs inflates the pages and finds their views, initAdapters groups the poems
 * and sets the adapters, and setupPagerAndLists attaches the listeners; each step uses fields the
 * one before it fills, so this order must hold. Each tab button carries an Option tag whose
 * enabled flag marks the selected tab, and resetTabIcons clears these flags before one tab is
 * marked again. A chosen poem or group is handed to ContentActivity or ClassifyActivity through
 * their static fields just before that activity starts. The back key must be pressed twice within
 * about a second to exit.
 */
package lab.anoper.tangshi.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synotor.jump.BannerView;
import com.synotor.jump.Hm_slideShow;
import com.synotor.jump.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;

import lab.anoper.tangshi.App;
import lab.anoper.tangshi.font.FontLoader;
import lab.anoper.tangshi.font.LocaleUtils;
import lab.anoper.tangshi.font.Option;
import lab.anoper.tangshi.font.PoemGrouper;
import lab.anoper.tangshi.font.Prefs;
import lab.anoper.tangshi.model.Poetry;

/**
 * 主界面
 *
 * <ul>
 *     <li>第一页：静态列表，加载全部诗词简要信息</li>
 *     <li>第二页：动态列表，搜索诗词内容</li>
 *     <li>第三页：分类列表，按照作者/类型分类诗词</li>
 *     <li>第四页：设置选项</li>
 * </ul>
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /** 设置选项存储 */
    Prefs settingsStore;

    private static final int[] tabStates = new int[]{0, 0, 0, 0};
    /**
     * Set by the first back press and cleared one second later by message 2 on uiHandler. Because
     * it is static, it belongs to the class rather than to one activity instance.
     */
    private static boolean exitPressed = false;


    private PagerAdapter pagerAdapter;
    // 4个选项卡按钮
    @BindView(R.id.always) ImageButton tabBtnAll;
    @BindView(R.id.barrier) ImageButton tabBtnSearch;
    @BindView(R.id.async) ImageButton tabBtnClassify;
    @BindView(R.id.beginning) ImageButton tabBtnSetting;
    // 内容viewpage
    @BindView(R.id.tabMode) ViewPager tabViewPager;

    /**
     * Holds the four inflated pages in tab order 0 to 3. The pager adapter indexes into it, so
     * this order must match the indexes that onClick and onPageSelected use.
     */
    private List<View> pageViews = new ArrayList<>();

    // 1. 第一页：静态列表，加载全部诗词简要信息
    private ListView allList;


    // 2. 第二页：动态列表，搜索诗词内容
    ListView searchList;
    EditText searchInput;
    /** 2. 搜索结果 */
    SearchResultAdapter searchAdapter;


    // 3. 第三页：分类列表，按照作者/类型分类诗词
    private ListView classifyList;
    private RadioGroup classifyModeGroup;
    private RadioButton authorModeBtn, typeModeBtn;
    /**
     * Both maps are built once in initAdapters by PoemGrouper. The classify adapter switches
     * between them when the grouping mode changes.
     */
    SortedMap<String, List<Poetry>> sectionsByType, sectionsByAuthor;
    private ClassifyAdapter classifyAdapter;


    // 4. 第四页：设置选项
    private Switch autoLangSwitch;
    private RadioGroup langGroup;
    private RadioButton simplifiedBtn, traditionalBtn;


    /**
     * Bound to the main looper, so the timer thread in handleBackPress can clear exitPressed by
     * posting message 2 instead of touching the flag directly. Any other message code is ignored.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    exitPressed = false;
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 1. 分类列表
     */
    class ClassifyAdapter extends BaseAdapter {

        /** 分组  1:作者 2: 类别*/
        public int mode = 1;
        /**
         * Each row shows one group key and the size of its poem list, and keys gives each list
         * position a key in the sorted order of the map.
         */
        private LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        private Typeface typeface = FontLoader.getTypeface(MainActivity.this);
        /** 适配数据源 便于快速随机定位*/
        private List<String> keys = new ArrayList<>();
        // 源数据
        private SortedMap<String, List<Poetry>> sourceMap;

        public SortedMap<String, List<Poetry>> getSourceMap() {
            return sourceMap;
        }

        /**
         * Copies the keys in the map's iteration order, which is sorted for a SortedMap, so
         * position i shows the i-th key.
         */
        public ClassifyAdapter(SortedMap<String, List<Poetry>> srcMap) {
            this.sourceMap = srcMap;

            // 将源数据的key放进去
            for (Map.Entry<String, List<Poetry>> e : srcMap.entrySet()) {
                keys.add(e.getKey());
            }
        }

        /**
         * Replaces the map and rebuilds keys in place. The caller must call notifyDataSetChanged
         * afterwards, as the classify mode listener does, or the list keeps drawing the old rows.
         */
        public void setSourceMap(SortedMap<String, List<Poetry>> srcMap) {
            this.sourceMap = srcMap;

            this.keys.clear();

            // 重新添加
            for (Map.Entry<String, List<Poetry>> e : srcMap.entrySet()) {
                keys.add(e.getKey());
            }
        }

        public List<String> getKeys() {
            return keys;
        }

        @Override
        public int getCount() {
            // The map size matches keys.size() because setSourceMap and the constructor fill keys
            // from this same map.
            return sourceMap.size();
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list supplies one, and inflates a row only otherwise. For
         * example, a key that has 3 poems is shown with the count text 共3首.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                v = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_classify_item, parent, false);
            }

            final String key = keys.get(position);

            // Every key came from this map's own entries, so the lookup finds the list for any
            // position within getCount.
            List<Poetry> value = sourceMap.get(key);
            int count = value.size();

            TextView nameView = (TextView) v.findViewById(R.id.src_over);
            nameView.setText(key);
            nameView.setTypeface(typeface);

            TextView countView = (TextView) v.findViewById(R.id.spacer);
            String descCount = "共" + count + "首";
            countView.setText(descCount);
            countView.setTypeface(typeface);

            return v;
        }
    }


    /**
     * 2. 搜索结果
     */
    class SearchResultAdapter extends BaseAdapter {

        /**
         * Each row shows a poem's title, author and first sentence in the loaded typeface.
         */
        private LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        /**
         * Starts empty, so the search page shows no rows until text is entered.
         */
        private List<Poetry> items = new ArrayList<>();
        Typeface typeface = FontLoader.getTypeface(MainActivity.this);

        public List<Poetry> getItems() {
            return items;
        }

        /**
         * Replaces the list reference rather than copying it. The text watcher calls
         * notifyDataSetChanged after each call.
         */
        public void setItems(List<Poetry> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_all_item, parent, false);
            }

            Poetry item = items.get(position);

            TextView titleView = (TextView) v.findViewById(R.id.standard);
            titleView.setText(item.getTitle());
            titleView.setTypeface(typeface);

            TextView authorView = (TextView) v.findViewById(R.id.split_action_bar);
            authorView.setText(item.getAuthor());
            authorView.setTypeface(typeface);

            TextView firstSentenceView = (TextView) v.findViewById(R.id.spread);
            firstSentenceView.setText(item.getFirstSentence());
            firstSentenceView.setTypeface(typeface);

            return v;
        }
    }




    /**
     *  初始化第四页设置视图
     */
    private void initLanguageViews(View pageView) {
        // Finds the settings widgets on page four and sets them from the stored values, writing
        // defaults when the values are missing.
        autoLangSwitch = (Switch) pageView.findViewById(R.id.search_close_btn);
        langGroup = (RadioGroup) pageView.findViewById(R.id.italic);
        simplifiedBtn = (RadioButton) pageView.findViewById(R.id.icon_group);
        traditionalBtn = (RadioButton) pageView.findViewById(R.id.image);

        int auto_lang = settingsStore.getInt("auto_lang");
        String lang = settingsStore.getString("lang");

        // -1 is handled as unset, so the default 1 is stored. The local variable still holds -1,
        // so the else branch below turns on automatic mode.
        if (auto_lang == -1) {
            settingsStore.putAll(new Prefs.Pair("auto_lang", 1));
        }

        // A missing language is stored as zh_CN. The local lang stays null, so this run still
        // takes the simplified path.
        if (lang == null) {
            settingsStore.putAll(new Prefs.Pair("lang", "zh_CN"));
        }

        // Manual choice is enabled only when auto_lang is 0. For example, stored values 0 and
        // zh_TW check the traditional button. Stored values 0 and any other language, or no
        // language, check simplified and store zh_CN.
        if (auto_lang == 0) {
            autoLangSwitch.setChecked(false);
            simplifiedBtn.setEnabled(true);
            traditionalBtn.setEnabled(true);

            if (lang != null && lang.equals("zh_TW")) {
                traditionalBtn.setChecked(true);
            } else {
                simplifiedBtn.setChecked(true);
                settingsStore.putAll(new Prefs.Pair("lang", "zh_CN"));
            }
        } else {
            autoLangSwitch.setChecked(true);
            simplifiedBtn.setEnabled(false);
            traditionalBtn.setEnabled(false);
            settingsStore.putAll(new Prefs.Pair("auto_lang", 1));
        }
    }

    /**
     *  初始化第三页面分类视图
     */
    private void initClassifyViews(View pageView) {
        // Only looks up the widgets; the adapter and listeners are attached later by initAdapters
        // and setupClassifyListeners.
        classifyList = (ListView) pageView.findViewById(R.id.custom);
        classifyModeGroup = (RadioGroup) pageView.findViewById(R.id.invisible);
        authorModeBtn = (RadioButton) pageView.findViewById(R.id.ifRoom);
        typeModeBtn = (RadioButton) pageView.findViewById(R.id.info);
    }

    /**
     * 初始化第二页面视图
     */
    private void initSearchViews(View pageView) {
        // Only looks up the widgets; the adapter and listeners are attached later by initAdapters
        // and setupPagerAndLists.
        searchList = (ListView) pageView.findViewById(R.id.decor_content_parent);
        searchInput = (EditText) pageView.findViewById(R.id.action_menu_presenter);
    }

    /**
     * 初始化第一页面视图
     */
    private void initAllViews(View pageView) {
        // Only looks up the list; its adapter and click listener are attached in
        // setupPagerAndLists.
        allList = (ListView) pageView.findViewById(R.id.customPanel);
    }

    /**
     * A tab whose Option is already enabled is the current tab, so clicking it does nothing. For
     * other tabs, the icons are reset, the tab's selected icon and flag are set, and the pager
     * moves to the matching page. Moving the pager also fires onPageSelected, which applies the
     * same icon and flag for that index.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        // A view with no Option tag yields null here and goes on to the switch, where an unknown
        // id reaches the default branch.
        Option op = view.getTag() instanceof Option ? (Option) view.getTag() : null;
        if (op != null && op.enabled) {
            return;
        }

        switch (view.getId()) {
            case R.id.always: {
                resetTabIcons();
                tabBtnAll.setImageResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
                ((Option) tabBtnAll.getTag()).enabled = true;
                tabViewPager.setCurrentItem(0);
                break;
            }
            case R.id.barrier: {
                resetTabIcons();
                tabBtnSearch.setImageResource(R.drawable.notification_template_icon_low_bg);
                ((Option) tabBtnSearch.getTag()).enabled = true;
                tabViewPager.setCurrentItem(1);
                break;
            }
            case R.id.async: {
                resetTabIcons();
                tabBtnClassify.setImageResource(R.drawable.abc_vector_test);
                ((Option) tabBtnClassify.getTag()).enabled = true;
                tabViewPager.setCurrentItem(2);
                break;
            }
            case R.id.beginning: {
                resetTabIcons();
                tabBtnSetting.setImageResource(R.drawable.notify_panel_notification_icon_bg);
                ((Option) tabBtnSetting.getTag()).enabled = true;
                tabViewPager.setCurrentItem(3);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置页面栏和列表事件监听
     */
    private void setupPagerAndLists() {
        // Keeps the tab icons in step when the user swipes between pages, using the same icon and
        // flag for each index as onClick.
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item rather than the position argument.
                int index = tabViewPager.getCurrentItem();
                resetTabIcons();
                switch (index) {
                    case 0: {
                        resetTabIcons();
                        tabBtnAll.setImageResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
                        ((Option) tabBtnAll.getTag()).enabled = true;
                        break;
                    }
                    case 1: {
                        resetTabIcons();
                        tabBtnSearch.setImageResource(R.drawable.notification_template_icon_low_bg);
                        ((Option) tabBtnSearch.getTag()).enabled = true;
                        break;
                    }
                    case 2: {
                        resetTabIcons();
                        tabBtnClassify.setImageResource(R.drawable.abc_vector_test);
                        ((Option) tabBtnClassify.getTag()).enabled = true;
                        break;
                    }
                    case 3: {
                        resetTabIcons();
                        tabBtnSetting.setImageResource(R.drawable.notify_panel_notification_icon_bg);
                        ((Option) tabBtnSetting.getTag()).enabled = true;
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 1. 第一页面列表
        BaseAdapter adapter = new BaseAdapter() {

            private LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            private List<Poetry> items = App.poetries;
            Typeface typeface = FontLoader.getTypeface(MainActivity.this);

            @Override
            public int getCount() {
                return App.poetries.size();
            }

            @Override
            public Object getItem(int position) {
                return App.poetries.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;

                if (v == null) {
                    v = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_all_item, parent, false);
                }

                Poetry item = items.get(position);

                TextView titleView = (TextView) v.findViewById(R.id.standard);
                titleView.setText(item.getTitle());
                titleView.setTypeface(typeface);

                TextView authorView = (TextView) v.findViewById(R.id.split_action_bar);
                authorView.setText(item.getAuthor());
                authorView.setTypeface(typeface);

                TextView firstSentenceView = (TextView) v.findViewById(R.id.spread);
                firstSentenceView.setText(item.getFirstSentence());
                firstSentenceView.setTypeface(typeface);

                return v;
            }
        };

        allList.setAdapter(adapter);
        allList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent inte = new Intent(MainActivity.this, ContentActivity.class);
                // The poem is passed through a static field that ContentActivity reads, so it must
                // be set before startActivity.
                ContentActivity.poetry = App.poetries.get(position);
                startActivity(inte);
            }
        });


        // 2. 第二页面增加输入监听事件
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit and scans all poems on the main thread, testing title, author,
            // content and description in that order with a case-sensitive contains. The first
            // field that matches is enough, so each poem is added at most once, in App.poetries
            // order. For example, a term found only in a poem's content still adds that poem once.
            @Override
            public void afterTextChanged(Editable s) {
                List<Poetry> searchRes = new ArrayList<>();
                String term = s.toString().trim();

                // The term is already trimmed, so input of only spaces also clears the results and
                // skips the scan.
                if (term.trim().equals("")) {
                    searchAdapter.setItems(searchRes);
                    searchAdapter.notifyDataSetChanged();
                    return;
                }

                for (Poetry p : App.poetries) {
                    boolean isContains = false;
                    if (p.getTitle().contains(term)) {
                        isContains = true;
                    } else if (p.getAuthor().contains(term)) {
                        isContains = true;
                    } else if (p.getContent().contains(term)) {
                        isContains = true;
                    } else if (p.getDesc().contains(term)) {
                        isContains = true;
                    }

                    if (isContains) {
                        searchRes.add(p);
                    }
                }

                Log.d("MainActivity", "searchRes.size=" + searchRes.size());
                searchAdapter.setItems(searchRes);
                searchAdapter.notifyDataSetChanged();
            }
        });

        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent inte = new Intent(MainActivity.this, ContentActivity.class);
                // Reads from the adapter's current items, so the position refers to the result
                // list shown on screen.
                ContentActivity.poetry = searchAdapter.getItems().get(position);
                startActivity(inte);
            }
        });


        // These attach listeners to the widgets found in initTabs, and their callbacks use
        // classifyAdapter and settingsStore, which are set up earlier in onCreate.
        setupClassifyListeners();
        setupLanguageListeners();
    }

    /**
     * 响应选择事件 设置语言
     */
    private void setupLanguageListeners() {
        // Turning automatic mode on stores 1 and disables both language buttons. Turning it off
        // stores 0, enables the buttons, and checks the one that matches the stored language. If
        // no language is stored, neither button is checked. Checking a button fires the langGroup
        // listener, which stores the same language again.
        autoLangSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settingsStore.putAll(new Prefs.Pair("auto_lang", 1));
                    simplifiedBtn.setEnabled(false);
                    traditionalBtn.setEnabled(false);
                } else {
                    simplifiedBtn.setEnabled(true);
                    traditionalBtn.setEnabled(true);

                    settingsStore.putAll(new Prefs.Pair("auto_lang", 0));
                    String l = settingsStore.getString("lang");
                    if (l != null) {
                        if (l.equals("zh_TW")) {
                            traditionalBtn.setChecked(true);
                            Log.d("MainActivity", "equal tw");
                        } else {
                            simplifiedBtn.setChecked(true);
                        }
                    }
                }
            }
        });

        // 语言选择事件
        langGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The icon_group button stores zh_CN and the image button stores zh_TW.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Prefs.Pair pair = null;

                switch (checkedId) {
                    case R.id.icon_group: {
                        // 简体中文
                        pair = new Prefs.Pair("lang", "zh_CN");
                        break;
                    }
                    case R.id.image: {
                        // 繁体中文
                        pair = new Prefs.Pair("lang", "zh_TW");
                        break;
                    }
                    default:
                        break;
                }

                settingsStore.putAll(pair);
            }
        });
    }

    /**
     * 响应选择事件 分类
     */
    private void setupClassifyListeners() {
        // 分组事件
        classifyModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // ifRoom (作者) shows sectionsByAuthor with mode 1; info (类型) shows sectionsByType
                // with mode 2.
                switch (checkedId) {
                    case R.id.ifRoom: {
                        // 作者
                        authorModeBtn.setChecked(true);
                        classifyAdapter.setSourceMap(sectionsByAuthor);
                        classifyAdapter.mode = 1;
                        // The list redraws only after this call, once the new map's keys have
                        // replaced the old ones.
                        classifyAdapter.notifyDataSetChanged();
                        break;
                    }
                    case R.id.info: {
                        // 类型
                        typeModeBtn.setChecked(true);
                        classifyAdapter.setSourceMap(sectionsByType);
                        classifyAdapter.mode = 2;
                        classifyAdapter.notifyDataSetChanged();
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // 分类列表
        classifyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the title and the list come from the adapter's current map, so the grouping
                // opened matches the current mode. Both static fields are read by ClassifyActivity
                // and must be set before it starts.
                ClassifyActivity.classifyTitle = classifyAdapter.getKeys().get(position);
                ClassifyActivity.poetries = classifyAdapter.getSourceMap().get(ClassifyActivity.classifyTitle);

                Intent classifyInte = new Intent(MainActivity.this, ClassifyActivity.class);
                startActivity(classifyInte);
            }
        });
    }

    /**
     * 初始化链表适配器
     */
    private void initAdapters() {
        // 诗词集合
        List<Poetry> srcData = App.poetries;

        // The poems are grouped only once, so the author and type maps reflect App.poetries as it
        // was at startup.
        PoemGrouper pg = new PoemGrouper(srcData);
        sectionsByType = pg.groupByType();
        sectionsByAuthor = pg.groupByAuthor();

        // Serves the pages inflated in initTabs, so initTabs must run first. Each page is its own
        // key object, which is why isViewFromObject compares by identity. destroyItem removes a
        // page from the container but keeps it in pageViews for the next instantiateItem.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pageViews.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        tabViewPager.setAdapter(pagerAdapter);


        // 2. 第二页面
        searchAdapter = new SearchResultAdapter();
        searchList.setAdapter(searchAdapter);


        // 3. 第三页面
        initClassifyAdapter();
    }

    private void initClassifyAdapter() {
        // Starts with author grouping, which matches the default mode 1.
        classifyAdapter = new ClassifyAdapter(sectionsByAuthor);
        classifyList.setAdapter(classifyAdapter);
    }

    /**
     *  初始化标签页
     */
    private void initTabs() {
        // Only the all-poems tab starts enabled, which matches the pager's initial page 0.
        // resetTabIcons and onClick depend on every tab having an Option tag.
        Option option = new Option();
        option.enabled = true;
        tabBtnAll.setTag(option);

        tabBtnSearch.setTag(new Option());
        tabBtnClassify.setTag(new Option());
        tabBtnSetting.setTag(new Option());

        LayoutInflater inflater = LayoutInflater.from(this);
        // The pages are inflated with no parent, because the pager adapter adds each one to its
        // container.
        View page1 = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_all, null);
        View page2 = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_search, null);
        View page3 = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_classfify, null);
        View page4 = inflater.inflate(com.pack.caipiao2088824.R.layout.main_tab_setting, null);

        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
        pageViews.add(page4);

        initAllViews(page1);
        initSearchViews(page2);
        initClassifyViews(page3);
        // Reads and writes settingsStore, so settingsStore must be created before initTabs runs.
        initLanguageViews(page4);
    }

    /** 重置四个标签的图标 */
    private void resetTabIcons() {
        // Each enabled tab gets its unselected icon back and has its flag cleared, while tabs that
        // are already clear are left alone. The casts depend on initTabs having tagged all four
        // buttons.
        if (((Option) tabBtnAll.getTag()).enabled) {
            tabBtnAll.setImageResource(R.drawable.abc_textfield_search_activated_mtrl_alpha);
            ((Option) tabBtnAll.getTag()).enabled = false;
        }

        if (((Option) tabBtnSearch.getTag()).enabled) {
            tabBtnSearch.setImageResource(R.drawable.notification_template_icon_bg);
            ((Option) tabBtnSearch.getTag()).enabled = false;
        }

        if (((Option) tabBtnClassify.getTag()).enabled) {
            tabBtnClassify.setImageResource(R.drawable.abc_textfield_search_material);
            ((Option) tabBtnClassify.getTag()).enabled = false;
        }

        if (((Option) tabBtnSetting.getTag()).enabled) {
            tabBtnSetting.setImageResource(R.drawable.notification_tile_bg);
            ((Option) tabBtnSetting.getTag()).enabled = false;
        }
    }

    /**
     *  响应返回按钮
     */
    private void handleBackPress() {
        // The first press sets the flag and shows a toast, and a second press while the flag is
        // set finishes and ends the process. For example, presses at 0 and 0.5 seconds exit. A
        // second press at 1.5 seconds comes after the flag was cleared and counts as a first press
        // again.
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(MainActivity.this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            // TimerTask runs off the main thread, so it only posts message 2 to uiHandler, and the
            // flag is cleared on the main looper; the timer then ends its thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(2);
                    timer.cancel();
                }
            }, 1000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and the findViewById calls below can find
        // any views.
        setContentView(com.pack.caipiao2088824.R.layout.activity_main);


        // 横幅广告
        BannerView bannerView = new BannerView(this, (Hm_slideShow)this.findViewById(R.id.tag_accessibility_pane_title));



        // 注解
        ButterKnife.bind(this);

        // 设置选项
        settingsStore = new Prefs(this, "system.meta");

        // initTabs fills pageViews and the widget fields, initAdapters sets the adapters on them,
        // and setupPagerAndLists adds listeners that use those adapters.
        initTabs();
        initAdapters();
        setupPagerAndLists();

        Log.e("MainActivity", "system.lang=" + LocaleUtils.getLanguage());
    }

    /**
     * The back key runs handleBackPress and returns false without calling super, so the default
     * back handling never runs. Every other key goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean doSuper = false;

        // 相应返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        } else {
            doSuper = super.onKeyUp(keyCode, event);
        }

        return doSuper;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent is paused and resumed along with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the agent sees each resume.
        MobclickAgent.onResume(this);
    }
}
