/*
 * Shows a full-screen, frameless dialog that lists five new dentist features, marks the ones
 * already acknowledged, and sends each acknowledgement to that feature's screen. Per-section flags
 * read through Util set the bullet colours when the view is built. The click handler writes those
 * same flags back, so a section acknowledged once shows a green bullet on every later showing. A
 * self-rescheduling blink loop flashes the heading while the view exists, and onDestroyView bumps
 * a generation counter that the loop checks, which is how it stops. Every handled click ends by
 * dismissing the dialog.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.Doctor.AddPatientOptionsActivity;
import com.app.colgate.Doctor.Doctor_View_Profile;
import com.app.colgate.R;
import com.app.colgate.util.Util;

public class DentistWhatsNewDialogFragmentMoreScreen extends DialogFragment implements
        OnClickListener {
    ImageView img_close;
    Button btn_got_it, btn_got_it2, btn_got_it3, btn_got_it4, btn_got_it5;
    Button btn_later;
    Button btn_skip;

    TextView txt_wn;
    TextView txt_bullet1, txt_bullet2, txt_bullet3, txt_bullet4, txt_bullet5;
    LinearLayout ll1, ll2, ll3, ll4, ll5;

    private Handler mHandler = new Handler();
    /**
     * Blink phase: 0 means the next tick turns the heading red, 1 means it turns it black; it is
     * only changed on the main thread from posted tasks.
     */
    private int nCounter = 0;
    /**
     * Each blink chain captures this value when it starts and stops once the two differ.
     */
    private int mBlinkGeneration = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Asks for a full-screen window as soon as the dialog exists; onStart applies the same
        // size again.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the window's own background so only the inflated layout is drawn, and
            // reapplies the full-screen size now that the dialog is showing.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Guarded because getDialog() can be null, for example when the fragment is not shown
            // as a dialog.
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

        // A stored value of exactly "1" means the section was acknowledged earlier through its Got
        // it button. The section stays visible either way and only the bullet colour changes: a
        // stored "1" for section 1 gives a green bullet, while any other value leaves the layout's
        // default colour.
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

        // Only section 1 has a Later button; sections 2 to 5 offer just Got it.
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

        // Starts the blink chain only after txt_wn is bound, since the first posted tick writes to
        // it about one second later.
        blink();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Incremented before the view goes away, so any tick already posted or still sleeping sees
        // a stale generation and returns without touching txt_wn or rescheduling.
        mBlinkGeneration++;
        super.onDestroyView();
    }

    /**
     * Toggles txt_wn between red and black, each colour held about one second (a full red-black
     * cycle takes two seconds). Every pass waits on a fresh background thread and then posts back,
     * and the posted task calls blink() again, so the cycle keeps repeating until the view is destroyed.
     */
    private void blink() {
        // Created on the calling thread, which is the main thread both for the first call from
        // onCreateView and for the repeat calls from posted tasks, so the ticks run where views
        // may be changed.
        final Handler handler = new Handler();
        final int generation = mBlinkGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int timeToBlink = 1000;    //in milliseconds
                try {
                    // An interrupted sleep is ignored and the tick is still posted, just earlier.
                    Thread.sleep(timeToBlink);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale chain: the view this chain started with has been destroyed, so it
                        // ends here without calling blink() again.
                        if (generation != mBlinkGeneration) return;
                        // Trace from nCounter 0: the first tick paints red and sets 1, and the
                        // second paints black and sets 0.
                        if (nCounter == 0) {
                            nCounter = 1;
                            txt_wn.setTextColor(Color.RED);
                        } else {
                            txt_wn.setTextColor(Color.BLACK);
                            nCounter = 0;
                        }
                        // The next pass is scheduled only after this one has run, so ticks of one
                        // chain never overlap.
                        blink();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // Close and Skip both record the whole screen as seen without acknowledging any
                // single section.
                Util.setDentist_wn(getActivity(), "1");
                dismiss();
                break;

            case R.id.btn_skip:
                Util.setDentist_wn(getActivity(), "1");
                dismiss();
                break;

            // Later dismisses without writing any flag.
            case R.id.ll1_btn_later:
                dismiss();
                break;

            case R.id.ll1_btn_got_it:
                // Each Got it records both the overall flag and its own section flag, which
                // onCreateView reads to paint that bullet green next time, then opens the
                // feature's screen.
                Util.setDentist_wn(getActivity(), "1");
                Util.setDentistwn_ll1(getActivity(), "1");
                startActivity(new Intent(getActivity(),
                        AddPatientOptionsActivity.class));
                dismiss();
                break;

            case R.id.ll2_btn_got_it:
                Util.setDentist_wn(getActivity(), "1");
                Util.setDentistwn_ll2(getActivity(), "1");
                // Static switch set before the activity starts, so Doctor_View_Profile can read it
                // when it opens.
                Doctor_View_Profile.show_clinic = 1;
                startActivity(new Intent(getActivity(),
                        Doctor_View_Profile.class));
                dismiss();
                break;

            case R.id.ll3_btn_got_it:
                // Sections 3 to 5 also set the help screen status flag, which sections 1 and 2
                // leave untouched.
                Util.set_helpscreen_status(getActivity(), "1");
                Util.setDentist_wn(getActivity(), "1");
                Util.setDentistwn_ll3(getActivity(), "1");
                Doctor_View_Profile.show_clinic = 1;
                startActivity(new Intent(getActivity(),
                        Doctor_View_Profile.class));
                dismiss();
                break;

            case R.id.ll4_btn_got_it:
                Util.set_helpscreen_status(getActivity(), "1");
                Util.setDentist_wn(getActivity(), "1");
                Util.setDentistwn_ll4(getActivity(), "1");
                Doctor_View_Profile.show_clinic = 1;
                startActivity(new Intent(getActivity(),
                        Doctor_View_Profile.class));
                dismiss();
                break;

            case R.id.ll5_btn_got_it:
                Util.set_helpscreen_status(getActivity(), "1");
                Util.setDentist_wn(getActivity(), "1");
                Util.setDentistwn_ll5(getActivity(), "1");
                // Section 5 sets show_247_clinic instead of show_clinic before opening the same
                // profile screen.
                Doctor_View_Profile.show_247_clinic = 1;
                startActivity(new Intent(getActivity(),
                        Doctor_View_Profile.class));
                dismiss();
                break;
        }
    }

}
