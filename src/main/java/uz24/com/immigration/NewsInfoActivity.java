/*
 * Shows a news item. Its title comes from the News object the opener stored in ModelSingle, while
 * the WebView loads the page from the url extra, so the opener must set both before it starts this
 * screen.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import uz24.com.immigration.api.response.model.News;

/**
 * One news article: the title of the news in ModelSingle over the page at extra "url".
 */
public class NewsInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_info);
		((TextView) findViewById(R.id.title)).setText(((News) ModelSingle.getInstance().getObject()).getTitle());
		((WebView) findViewById(R.id.web)).loadUrl(getIntent().getStringExtra("url"));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
