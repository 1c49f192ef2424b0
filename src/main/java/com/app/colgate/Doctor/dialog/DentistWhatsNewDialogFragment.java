/*
 * Shows a full-screen, transparent dialog with five panels and a heading that blinks between red
 * and black once a second. Each panel is always visible; its bullet text turns green when the
 * matching flag stored through Util reads "1". Button clicks write flags through Util and static
 * fields on DentistMenuScreen and Doctor_View_Profile, may open another activity, then dismiss.
 * The blink loop starts in onCreateView and stops once onDestroyView clears mBlinking, which each
 * posted step checks before touching the view.
 */
package com.app.colgate.Doctor.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.Doctor.AddPatientOptionsActivity;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_View_Profile;
import com.app.colgate.R;
import com.app.colgate.util.Util;

public class DentistWhatsNewDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView txt_bullet1, txt_bullet2, txt_bullet3, txt_bullet4, txt_bullet5, txt_wn;
    LinearLayout ll1, ll2, ll3, ll4, ll5;
    ImageView img_close;
    Button btn_got_it, btn_got_it2, btn_got_it3, btn_got_it4, btn_got_it5;
    private Handler mHandler = new Handler();
    /**
     * 0 means the next blink step paints txt_wn red; 1 means it paints it black.
     */
    private int nCounter = 0;
    private boolean mBlinking = false;
    Button btn_skip;
    Button btn_later;

    /**
     * Drops the title bar before any content is set and asks for a window that fills the screen.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog myDialog = super.onCreateDialog(savedInstanceState);
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return myDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }

    /**
     * Size and background are set again once the dialog exists, so the full-screen layout applies
     * to the shown window and its default background is replaced by a transparent one.
     */
    @Override
    public void onStart() {
        super.onStart();
        //If you want backgroud transparent
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getDialog() is null when the fragment is not shown as a dialog, so the title request is
        // skipped in that case.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        View rootView = inflater.inflate(R.layout.activity_whats_new_dentist, container, false);


        txt_bullet1 = (TextView) rootView.findViewById(R.id.txt_bullet1);
        ll1 = (LinearLayout) rootView.findViewById(R.id.ll1);

        txt_bullet2 = (TextView) rootView.findViewById(R.id.txt_bullet2);
        ll2 = (LinearLayout) rootView.findViewById(R.id.ll2);


        txt_bullet3 = (TextView) rootView.findViewById(R.id.txt_bullet3);
        ll3 = (LinearLayout) rootView.findViewById(R.id.ll3);

        txt_bullet4 = (TextView) rootView.findViewById(R.id.txt_bullet4);
        ll4 = (LinearLayout) rootView.findViewById(R.id.ll4);

        txt_bullet5 = (TextView) rootView.findViewById(R.id.txt_bullet5);
        ll5 = (LinearLayout) rootView.findViewById(R.id.ll5);

        // Both branches keep the panel visible; only a stored value of exactly "1" changes the
        // bullet colour.
        if (Util.getDentist_wn_ll1(getActivity()).toString().equals("1")) {
            ll1.setVisibility(View.VISIBLE);
            txt_bullet1.setTextColor(Color.GREEN);
        } else {
            ll1.setVisibility(View.VISIBLE);

        }

        if (Util.getDentist_wn_ll2(getActivity()).toString().equals("1")) {
            ll2.setVisibility(View.VISIBLE);
            txt_bullet2.setTextColor(Color.GREEN);
        } else {
            ll2.setVisibility(View.VISIBLE);
        }

        if (Util.getDentist_wn_ll3(getActivity()).toString().equals("1")) {
            ll3.setVisibility(View.VISIBLE);
            txt_bullet3.setTextColor(Color.GREEN);
        } else {
            ll3.setVisibility(View.VISIBLE);
        }

        if (Util.getDentist_wn_ll4(getActivity()).toString().equals("1")) {
            ll4.setVisibility(View.VISIBLE);
            txt_bullet4.setTextColor(Color.GREEN);
        } else {
            ll4.setVisibility(View.VISIBLE);
        }

        if (Util.getDentist_wn_ll5(getActivity()).toString().equals("1")) {
            ll5.setVisibility(View.VISIBLE);
            txt_bullet5.setTextColor(Color.GREEN);
        } else {
            ll5.setVisibility(View.VISIBLE);
        }

        img_close = (ImageView) rootView.findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        img_close.setVisibility(View.VISIBLE);


        // Only the first panel has a later button; the other panels have just a got-it button.
        btn_got_it = (Button) rootView.findViewById(R.id.ll1_btn_got_it);
        btn_later = (Button) rootView.findViewById(R.id.ll1_btn_later);
        btn_got_it.setOnClickListener(this);
        btn_later.setOnClickListener(this);

        btn_got_it2 = (Button) rootView.findViewById(R.id.ll2_btn_got_it);
        btn_got_it2.setOnClickListener(this);

        btn_got_it3 = (Button) rootView.findViewById(R.id.ll3_btn_got_it);
        btn_got_it3.setOnClickListener(this);

        btn_got_it4 = (Button) rootView.findViewById(R.id.ll4_btn_got_it);
        btn_got_it4.setOnClickListener(this);

        btn_got_it5 = (Button) rootView.findViewById(R.id.ll5_btn_got_it);
        btn_got_it5.setOnClickListener(this);

        txt_wn = (TextView) rootView.findViewById(R.id.txt_wn);

        btn_skip = (Button) rootView.findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(this);


        // mBlinking must be true before blink() runs, because each posted step returns without
        // rescheduling when it is false.
        mBlinking = true;
        blink();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mBlinking = false;
        super.onDestroyView();
    }

    /**
     * Each call starts a new thread that sleeps one second and then posts a step to handler; the
     * step toggles the colour and calls blink() again, so one thread is started per tick. The
     * first call comes from onCreateView on the main thread, so handler and every later step run
     * on the main looper and may touch txt_wn. An interrupted sleep is ignored and the step is
     * posted early.
     */
    private void blink() {
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                int timeToBlink = 1000;    //in milliseconds
                try {
                    Thread.sleep(timeToBlink);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    public void run() {
                        if (!mBlinking) {
                            return;
                        }
                        // Starting from 0, the first step paints red and sets 1, the next paints
                        // black and sets 0, giving a two-second cycle.
                        if (nCounter == 0) {
                            nCounter = 1;
                            txt_wn.setTextColor(Color.RED);
                        } else {
                            txt_wn.setTextColor(Color.BLACK);
                            nCounter = 0;
                        }
                        blink();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {

        // DentistMenuScreen.help_Screen is set true by close, skip, later and the first got-it
        // button; the other four got-it buttons leave it unchanged.
        switch (v.getId()) {
            case R.id.img_close:

                // Close stores the general flag through setDentist_wn but not the help-screen
                // status or any panel flag.
                DentistMenuScreen.help_Screen = true;

                Util.setDentist_wn(getActivity(), "1");

                dismiss();

                break;

            case R.id.btn_skip:

                DentistMenuScreen.help_Screen = true;

                Util.set_helpscreen_status(getActivity(), "1");

                Util.setDentist_wn(getActivity(), "1");

                dismiss();

                break;

            // Later stores nothing through Util; only the in-memory static flag changes.
            case R.id.ll1_btn_later:

                DentistMenuScreen.help_Screen = true;

                dismiss();

                break;

            // Each got-it button stores the help-screen status, the general flag and its own panel
            // flag as "1", so its bullet shows green the next time this dialog's view is created.
            case R.id.ll1_btn_got_it:

                Util.set_helpscreen_status(getActivity(), "1");

                DentistMenuScreen.help_Screen = true;

                Util.setDentist_wn(getActivity(), "1");

                Util.setDentistwn_ll1(getActivity(), "1");

                Intent intent = new Intent(getActivity(), AddPatientOptionsActivity.class);
                startActivity(intent);
                dismiss();

                break;

            case R.id.ll2_btn_got_it:

                Util.set_helpscreen_status(getActivity(), "1");

                Util.setDentist_wn(getActivity(), "1");

                Util.setDentistwn_ll2(getActivity(), "1");

                // The static field is written before startActivity, so it already holds 1 when the
                // profile activity is created.
                Doctor_View_Profile.show_clinic = 1;

                Intent intent1 = new Intent(getActivity(), Doctor_View_Profile.class);
                startActivity(intent1);
                dismiss();

                break;

            case R.id.ll3_btn_got_it:

                Util.set_helpscreen_status(getActivity(), "1");

                Util.setDentist_wn(getActivity(), "1");

                Util.setDentistwn_ll3(getActivity(), "1");

                Doctor_View_Profile.show_clinic = 1;
                Intent intent2 = new Intent(getActivity(), Doctor_View_Profile.class);
                startActivity(intent2);
                dismiss();

                break;

            case R.id.ll4_btn_got_it:

                Util.set_helpscreen_status(getActivity(), "1");

                Util.setDentist_wn(getActivity(), "1");

                Util.setDentistwn_ll4(getActivity(), "1");

                Doctor_View_Profile.show_clinic = 1;

                Intent intent3 = new Intent(getActivity(), Doctor_View_Profile.class);
                startActivity(intent3);
                dismiss();

                break;


            case R.id.ll5_btn_got_it:

                Util.set_helpscreen_status(getActivity(), "1");

                Util.setDentist_wn(getActivity(), "1");

                Util.setDentistwn_ll5(getActivity(), "1");

                // The fifth panel sets show_247_clinic instead of show_clinic before opening the
                // same profile activity.
                Doctor_View_Profile.show_247_clinic = 1;

                Intent intent4 = new Intent(getActivity(), Doctor_View_Profile.class);
                startActivity(intent4);
                dismiss();

                break;

            default:
                break;

        }
    }
}
