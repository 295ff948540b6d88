package uz24.com.immigration.widget;

import android.view.View;

import uz24.com.immigration.AnswerInfoActivity;
import uz24.com.immigration.api.response.model.AnswerRes;

public class AnswerBottomPop {
	public AnswerBottomPop(AnswerInfoActivity activity, View parent, AnswerRes answerRes) {
	}
}
