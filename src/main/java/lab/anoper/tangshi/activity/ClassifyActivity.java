/*
 * Shows a list of poems under a header and opens a tapped poem in ContentActivity. The caller
 * supplies the data by setting the static fields poetries and classifyTitle before starting the
 * activity. If poetries is null, onCreate finishes at once. Each row shows a poem's title, author
 * and first sentence in the typeface from FontLoader. A tap hands the poem to ContentActivity
 * through its static poetry field. The back button finishes, and onPause/onResume report the
 * screen to MobclickAgent.
 */
package lab.anoper.tangshi.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.pack.caipiao2088824.R;

import java.util.List;

import lab.anoper.tangshi.font.FontLoader;
import lab.anoper.tangshi.model.Poetry;

public class ClassifyActivity extends AppCompatActivity {

    /**
     * The adapter reads this field on every call and keeps no copy, so the rows show whatever list
     * it points to at that moment.
     */
    public static List<Poetry> poetries;
    /**
     * Header text, set by the caller along with poetries.
     */
    public static String classifyTitle;

    @BindView(com.synotor.jump.R.id.src_in)
    TextView tvHeader;
    @BindView(com.synotor.jump.R.id.add)
    ImageButton ibBack;
    @BindView(com.synotor.jump.R.id.customPanel)
    ListView lvPoetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        // Must run after setContentView, because ClassifyActivity_ViewBinding looks the views up
        // in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        // Static fields start out null in a fresh process, so this guard covers starts where no
        // caller set the list. The return keeps every later line away from the null list.
        if (poetries == null) {
            finish();
            return;
        }
        tvHeader.setText(classifyTitle);

        lvPoetry.setAdapter(new BaseAdapter() {
            // The inflater and typeface are created once per adapter and reused for every row, not
            // loaded again on each getView.
            private LayoutInflater inflater = LayoutInflater.from(ClassifyActivity.this);
            Typeface typeface = FontLoader.getTypeface(ClassifyActivity.this);
            @Override
            public int getCount() {
                return poetries.size();
            }

            @Override
            public Object getItem(int position) {
                return poetries.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ListView passes back a scrolled-off row for reuse. A new row is inflated only
                // when none is given, with attachToRoot false because ListView attaches it itself.
                if (convertView == null){
                    convertView = inflater.inflate(R.layout.main_tab_all_item,parent,false);
                }
                // The child views are looked up again on every call and all three texts are reset,
                // so a reused row never keeps values from its earlier poem.
                Poetry poetry = poetries.get(position);
                TextView tvTitle = (TextView) convertView.findViewById(com.synotor.jump.R.id.standard);
                tvTitle.setText(poetry.getTitle());
                tvTitle.setTypeface(typeface);
                TextView tvAuthor = (TextView) convertView.findViewById(com.synotor.jump.R.id.split_action_bar);
                tvAuthor.setText(poetry.getAuthor());
                tvAuthor.setTypeface(typeface);
                TextView tvFirstSentence = (TextView) convertView.findViewById(com.synotor.jump.R.id.spread);
                tvFirstSentence.setText(poetry.getFirstSentence());
                tvFirstSentence.setTypeface(typeface);
                return convertView;
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击项
        lvPoetry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The poem goes through a static field, not an intent extra. It must be set before
                // startActivity so ContentActivity.onCreate finds it non-null.
                Intent intent = new Intent(ClassifyActivity.this, ContentActivity.class);
                ContentActivity.poetry = poetries.get(position);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume; the two calls must stay balanced across pause and resume.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
