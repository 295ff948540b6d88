/*
 * Shows the description of one project, chosen by the integer "pid" extra. onCreate reads the id,
 * sets a title string for ids 1, 2, 3 and 9, and calls getTopicDes. getTopicDes fetches the
 * description over HTTP and writes it into the description view when the response arrives. The
 * back control closes the screen. The OK control opens TopicActivity with the same pid and closes
 * this screen, but only when DeviceUtil reports the network usable; otherwise it shows a text
 * dialog.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;
import sdk.util.DeviceUtil;

import uz24.com.immigration.api.response.GetProjectDesResponse;
import uz24.com.immigration.dialog.SimpleTextDialog;

public class TopicDesActivity extends Activity implements View.OnClickListener
{
    private TextView txtTitle;
    private TextView txtDes;
    int pid;
    View btn_ok;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_des);
        // A missing extra gives 0, which matches no title branch, so the title keeps whatever text
        // the layout gives it.
        pid=this.getIntent().getIntExtra("pid", 0);
        txtTitle=(TextView)findViewById(R.id.title);
        txtDes=(TextView)findViewById(R.id.des);
        btn_ok=findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        if(pid==1)txtTitle.setText(R.string.l_title_immigrate);
        else if(pid==2)txtTitle.setText(R.string.l_title_board);
        else if(pid==3)txtTitle.setText(R.string.l_title_board_buying);
        else if(pid==9)txtTitle.setText(R.string.l_tech_immigrate);
        // The request starts only after the views are bound, because the success callback writes
        // into txtDes.
        getTopicDes();
    }
    private void getTopicDes()
    {
        // pid goes into the query string as a decimal number, so pid 2 ends the request with
        // "pid=2".
        String url= "http://api-host.example/api/project/getdes.html?pid="+pid;
        SmartHttpClient.get(this, url,new SmartHandler<GetProjectDesResponse>(this, GetProjectDesResponse.class)
        {
            @Override
            public void onSuccess(GetProjectDesResponse response)
            {
               txtDes.setText(response.getData().getDes());
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:finish();
                break;
            case R.id.btn_ok:
                if (DeviceUtil.isNetOk(this))
                {
                    Intent intent = new Intent(this, TopicActivity.class);
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                    // Finishing here takes this screen off the back stack, so going back from
                    // TopicActivity does not return to it.
                    finish();
                }else {
                    new SimpleTextDialog(this,"请检查网络").show();
                }
                break;
        }

    }
}
