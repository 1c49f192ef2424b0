/*
 * Shows a full-screen, title-less dialog with four rows, turning a row's bullet green when Util
 * reports that item as "1", while txt_wn blinks between red and black about once a second.
 * Blinking is a self-renewing chain of background sleeps whose colour flips are posted back to the
 * main thread, sharing the nCounter phase and stopping once the fragment has no view. Every click
 * goes to onClick. Close and skip only record the what's-new flag, each "later" hides its row, and
 * each "got it" records the flags for its item, opens the profile or dentist locator screen and
 * dismisses; no help screen status or PatientMenuScreen field is changed.
 */
package com.app.colgate.Patient.dialog;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Patient.Patient_View_Profile;
import com.app.colgate.R;
import com.app.colgate.util.Util;

public class PatientWhatsNewDialogFragmentMoreScreen extends DialogFragment implements View.OnClickListener {
    /**
     * Blink phase shared across steps: 0 makes the next step paint red and store 1, and 1 makes it
     * paint black and store 0; it persists across rebuilt views.
     */
    public int nCounter=0;
    ImageView img_close;
    TextView txt_wn,txt_bullet1,txt_bullet2,txt_bullet3,txt_bullet4;
    Button ll1_btn_got_it,ll1_btn_later;
    Button ll2_btn_got_it,ll2_btn_later;
    Button ll3_btn_got_it,ll3_btn_later,ll4_btn_got_it;
    LinearLayout ll1,ll2,ll3,ll4;
    Button btn_skip;
    public PatientWhatsNewDialogFragmentMoreScreen() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the window gets content, so it is done here,
        // and the window is sized to fill the screen in both directions.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Constant 2 is DialogFragment.STYLE_NO_FRAME; setStyle only affects dialogs created after
        // this call, not the window already showing.
        setStyle(2, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Each start reapplies a transparent window background, so the layout's own background
            // shows, and the full-screen size.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipped when the fragment has no dialog window, as when it is embedded as a plain view.
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Mention the name of the layout of the custom dialog.
        View view = inflater.inflate(R.layout.activity_whats_new_patient, container, false);

        txt_bullet1 = (TextView) view.findViewById(R.id.txt_bullet1);
        txt_bullet2 = (TextView) view.findViewById(R.id.txt_bullet2);
        ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        txt_bullet3 = (TextView) view.findViewById(R.id.txt_bullet3);
        ll3 = (LinearLayout) view.findViewById(R.id.ll3);
        txt_bullet4 = (TextView) view.findViewById(R.id.txt_bullet4);
        ll4 = (LinearLayout) view.findViewById(R.id.ll4);

        // Bullets of items stored as "1" are shown in green
        if(Util.getPatient_wn_ll1(getActivity()).toString().equals("1")){
            ll1.setVisibility(View.VISIBLE);
            txt_bullet1.setTextColor(Color.GREEN);
        }else{
            // Both branches keep the row visible, so a row whose value is not "1" is still shown,
            // only with the layout's bullet colour.
            ll1.setVisibility(View.VISIBLE);
        }
        if(Util.getPatient_wn_ll2(getActivity()).toString().equals("1")){
            ll2.setVisibility(View.VISIBLE);
            txt_bullet2.setTextColor(Color.GREEN);
        }else{
            ll2.setVisibility(View.VISIBLE);
        }
        if(Util.getPatient_wn_ll3(getActivity()).toString().equals("1")){
            ll3.setVisibility(View.VISIBLE);
            txt_bullet3.setTextColor(Color.GREEN);
        }else{
            ll3.setVisibility(View.VISIBLE);
        }
        if(Util.getPatient_wn_ll4(getActivity()).toString().equals("1")){
            ll4.setVisibility(View.VISIBLE);
            txt_bullet4.setTextColor(Color.GREEN);
        }else{
            ll4.setVisibility(View.VISIBLE);
        }
        img_close = (ImageView)view.findViewById(R.id.img_close);
        img_close.setVisibility(View.VISIBLE);
        ll1_btn_got_it = (Button)view.findViewById(R.id.ll1_btn_got_it);
        ll1_btn_later = (Button)view.findViewById(R.id.ll1_btn_later);
        ll2_btn_got_it = (Button)view.findViewById(R.id.ll2_btn_got_it);
        ll3_btn_got_it = (Button)view.findViewById(R.id.ll3_btn_got_it);
        ll4_btn_got_it = (Button)view.findViewById(R.id.ll4_btn_got_it);
        ll2_btn_later = (Button)view.findViewById(R.id.ll2_btn_later);
        ll3_btn_later = (Button)view.findViewById(R.id.ll3_btn_later);

        // One listener, this fragment, serves every button and the close icon; onClick separates
        // them by id.
        img_close.setOnClickListener(this);
        ll1_btn_got_it.setOnClickListener(this);
        ll2_btn_got_it.setOnClickListener(this);
        ll4_btn_got_it.setOnClickListener(this);
        ll1_btn_later.setOnClickListener(this);
        ll2_btn_later.setOnClickListener(this);
        ll3_btn_later.setOnClickListener(this);
        ll3_btn_got_it.setOnClickListener(this);
        txt_wn = (TextView) view.findViewById(R.id.txt_wn);
        btn_skip = (Button) view.findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(this);

        // Called after txt_wn is looked up, since blink captures the current txt_wn as its target.
        blink();
        return view;
    }
    private void blink() {
        // The Handler binds to the main thread's Looper because blink is first called from
        // onCreateView and later from the posted step on that same thread. Trace from nCounter 0:
        // about 1 s after the view is built txt_wn turns red and nCounter becomes 1; about 1 s
        // later it turns black and nCounter becomes 0, with a new thread for each step.
        final Handler handler = new Handler();
        // The captured target lets a step started for one view stop when txt_wn now refers to a
        // different view.
        final TextView target = txt_wn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long timeToBlink = 1000;    //in ms
                // If the sleep is interrupted the exception is ignored and the colour step is
                // posted early.
                try {
                    Thread.sleep(timeToBlink);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stop once the view that started this cycle is destroyed or replaced.
                        if (getView() == null || target != txt_wn) {
                            return;
                        }
                        if (nCounter==0){
                            nCounter=1;
                            txt_wn.setTextColor(Color.RED);
                        }else{
                            txt_wn.setTextColor(Color.BLACK);
                            nCounter=0;
                        }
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
                // Close and skip both save only the what's-new flag as "1" before dismissing.
                Util.setPatient_wn(getActivity(),"1");
                dismiss();
                break;

            case R.id.btn_skip:
                Util.setPatient_wn(getActivity(),"1");
                dismiss();
                break;


            case R.id.ll1_btn_later:
                // Nothing is saved, so a hidden row shows again whenever onCreateView rebuilds the
                // view.
                ll1.setVisibility(View.GONE);
                break;

            case R.id.ll1_btn_got_it:
                // The what's-new and item 1 flags are saved before the profile screen starts and
                // the dialog is dismissed.
                Util.setPatient_wn(getActivity(),"1");
                Util.setPatient_ll1(getActivity(),"1");
                ll1.setVisibility(View.GONE);
                Intent myIntentll1 = new Intent(getActivity(), Patient_View_Profile.class);
                startActivity(myIntentll1);
                dismiss();
                break;
            case R.id.ll2_btn_later:
                ll2.setVisibility(View.GONE);
                break;
            case R.id.ll3_btn_later:
                ll3.setVisibility(View.GONE);
                break;

            case R.id.ll2_btn_got_it:
                // Items 2 and 3 open the same dentist locator screen and differ only in the item
                // flag saved.
                Util.setPatient_wn(getActivity(),"1");
                Util.setPatient_ll2(getActivity(),"1");
                ll2.setVisibility(View.GONE);
                Intent myIntentll2 = new Intent(getActivity(), DentistLocator_HomeScreen.class);
                startActivity(myIntentll2);
                dismiss();
                break;

            case R.id.ll3_btn_got_it:
                Util.setPatient_wn(getActivity(),"1");
                Util.setPatient_ll3(getActivity(),"1");

                ll3.setVisibility(View.GONE);
                Intent myIntentll3 = new Intent(getActivity(), DentistLocator_HomeScreen.class);
                startActivity(myIntentll3);
                dismiss();
                break;

            case R.id.ll4_btn_got_it:
                Util.setPatient_wn(getActivity(),"1");
                Util.setPatient_ll4(getActivity(),"1");
                ll3.setVisibility(View.GONE);
                // The static show_schedule_help is set to 1 before the dentist locator screen is
                // launched.
                DentistLocator_HomeScreen.show_schedule_help= 1;
                Intent myIntent = new Intent(getActivity(), DentistLocator_HomeScreen.class);
                startActivity(myIntent);
                dismiss();
                break;

            default:
                break;
        }
    }
}
