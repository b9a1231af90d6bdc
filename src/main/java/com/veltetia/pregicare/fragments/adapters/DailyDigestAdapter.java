/*
 * Binds DailyDigestVo question-and-answer items to rows with a numbered, colored question header
 * and an answer panel. The question id picks one of four outline colors, which repeat every four
 * ids, for both the header and the answer panel. Tapping the header shows or hides the answer
 * panel. The answer text scrolls inside its own bounds. A new row view is inflated for every
 * position.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.DailyDigestFragment;
import com.veltetia.pregicare.vo.DailyDigestVo;

import java.util.ArrayList;

public class DailyDigestAdapter extends BaseAdapter {
    MainActivity mainActivity;
    DailyDigestFragment dailyDigestFragment;
    ArrayList<DailyDigestVo> dailyDigestVos;

    public DailyDigestAdapter(DailyDigestFragment dailyDigestFragment, MainActivity mainActivity, ArrayList<DailyDigestVo> dailyDigestVos) {

        this.mainActivity = mainActivity;
        this.dailyDigestFragment = dailyDigestFragment;
        this.dailyDigestVos = dailyDigestVos;

    }

    @Override
    public int getCount() {
        return dailyDigestVos.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the DailyDigestVo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated anew, so the answer panel's visibility restarts from the layout
        // default whenever a row is rebuilt.
        final View rowView = inflater.inflate(R.layout.daily_digest_list_layot,
                null);


        final DailyDigestVo dailyDigestVo = dailyDigestVos.get(position);

        final String question_id = dailyDigestVo.getQuestion_id();

        TextView questionIDTextView = rowView.findViewById(R.id.questionIDTextView);


        questionIDTextView.setText(question_id);


        // The id must parse as an integer after trimming, or Integer.valueOf throws
        // NumberFormatException.
        int qID = Integer.valueOf(question_id.trim());


        final LinearLayout questionLayout = rowView.findViewById(R.id.questionLayout);

        // Ids 1 to 4 map straight to blue, rose gold 1, rose gold 2 and pink; larger ids use the
        // remainder mod 4. For example, 7 % 4 = 3 gives rose gold 2, and 8 % 4 = 0 gives pink. A
        // negative id yields a negative remainder in Java, matches no branch, and keeps the
        // layout's own background.
        if(qID == 1)
        {
            questionLayout.setBackgroundResource(R.drawable.blue__2b_outline);
        }
        else if(qID == 2)
        {
            questionLayout.setBackgroundResource(R.drawable.rozegold1__2b_outline);
        }
        else if(qID == 3)
        {
            questionLayout.setBackgroundResource(R.drawable.rozegold2__2b_outline);
        }
        else if(qID == 4)
        {
            questionLayout.setBackgroundResource(R.drawable.pink__2b_outline);
        }else {

            // setting background to question layout based on question id

            int qIDMod = qID % 4;

            if(qIDMod == 1)
            {
                questionLayout.setBackgroundResource(R.drawable.blue__2b_outline);
            }
            else if(qIDMod  == 2)
            {
                questionLayout.setBackgroundResource(R.drawable.rozegold1__2b_outline);
            }
            else if(qIDMod  == 3)
            {
                questionLayout.setBackgroundResource(R.drawable.rozegold2__2b_outline);
            }
            else if(qIDMod  == 0)
            {
                questionLayout.setBackgroundResource(R.drawable.pink__2b_outline);
            }
        }


        final String question = dailyDigestVo.getQuestion();

        TextView questionTextView = rowView.findViewById(R.id.questionTextView);


        questionTextView.setText(question);

        String answer = dailyDigestVo.getAnswer();

        final TextView answerTextView = rowView.findViewById(R.id.answerTextView);


        answerTextView.setText(answer);


        // ScrollingMovementMethod lets a long answer scroll inside the TextView.
        answerTextView.setMovementMethod(new ScrollingMovementMethod());
        answerTextView.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                answerTextView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        final RelativeLayout answerLayout = rowView.findViewById(R.id.answerLayout);

        // The same id-to-color rule as the header applies, using the "up" outline variants so the
        // answer panel matches its question.
        if(qID == 1)
        {
            answerLayout.setBackgroundResource(R.drawable.blue__2up_outline);
        }
        else if(qID == 2)
        {
            answerLayout.setBackgroundResource(R.drawable.rozegold1__2up_outline);
        }
        else if(qID == 3)
        {
            answerLayout.setBackgroundResource(R.drawable.rozegold2__2up_outline);
        }
        else if(qID == 4)
        {
            answerLayout.setBackgroundResource(R.drawable.pink__2up_outline);
        }else {

            // setting background to answer layout based on question id

            int qIDMod = qID % 4;

            if(qIDMod == 1)
            {
                answerLayout.setBackgroundResource(R.drawable.blue__2up_outline);
            }
            else if(qIDMod  == 2)
            {
                answerLayout.setBackgroundResource(R.drawable.rozegold1__2up_outline);
            }
            else if(qIDMod  == 3)
            {
                answerLayout.setBackgroundResource(R.drawable.rozegold2__2up_outline);
            }
            else if(qIDMod  == 0)
            {
                answerLayout.setBackgroundResource(R.drawable.pink__2up_outline);
            }
        }



        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only GONE switches to VISIBLE; any other state, including INVISIBLE, switches to
                // GONE.
                if(answerLayout.getVisibility() == View.GONE)
                    answerLayout.setVisibility(View.VISIBLE);
                else
                    answerLayout.setVisibility(View.GONE);

            }
        });



        return rowView;
    }
}
