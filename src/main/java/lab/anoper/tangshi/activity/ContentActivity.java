package lab.anoper.tangshi.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.synotor.jump.R;

import lab.anoper.tangshi.font.FontLoader;
import lab.anoper.tangshi.model.Poetry;

public class ContentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Nothing here clears this, so it keeps pointing at the last poem opened.
     */
    public static Poetry poetry;
    @BindView(R.id.standard)
    TextView tvTitle;
    @BindView(R.id.split_action_bar)
    TextView tvAuthor;
    @BindView(R.id.spread_inside)
    TextView tvContent;
    @BindView(R.id.src_atop)
    TextView tvDesc;
    @BindView(R.id.add)
    ImageButton ibBack;
    @BindView(R.id.alertTitle)
    ImageButton ibShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pack.caipiao2088824.R.layout.activity_content);
        ButterKnife.bind(this);

        //数据获取不正常退出
        if (poetry == null) {
            finish();
            return;
        }
        // The share button is made visible here; its click hands the poem to other apps.
        ibShare.setVisibility(View.VISIBLE);
        //统计次数
        MobclickAgent.onEvent(this, "look_through_content");
        //数据填充
        tvTitle.setText(poetry.getTitle());
        tvAuthor.setText(poetry.getAuthor());
        // Html.fromHtml parses the markup, and toString drops the styling spans, so only plain
        // characters are shown.
        String content = Html.fromHtml(poetry.getContent()).toString();
        tvContent.setText(content);
        String desc = Html.fromHtml(poetry.getDesc()).toString();
        tvDesc.setText(desc);
        //设置字体
        Typeface typeface = FontLoader.getTypeface(this);
        tvTitle.setTypeface(typeface);
        tvAuthor.setTypeface(typeface);
        tvContent.setTypeface(typeface);
        tvDesc.setTypeface(typeface);
    }

    /**
     * Back finishes the screen; share sends the poem as plain text through a chooser.
     */
    @OnClick({R.id.add, R.id.alertTitle})
    @Override
    public void onClick(View v) {
        // These cases must match the ids in @OnClick. Any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.add:
                finish();
                break;
            case R.id.alertTitle:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The text is read from the TextViews, so it is the plain text after HTML
                // conversion, one field per line: title, author, content. The description is not
                // shared.
                intent.putExtra(Intent.EXTRA_TEXT, tvTitle.getText() + "\n" + tvAuthor.getText() + "\n" + tvContent.getText());
                startActivity(Intent.createChooser(intent, "分享"));
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
