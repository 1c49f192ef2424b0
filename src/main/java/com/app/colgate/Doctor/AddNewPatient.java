/*
 * Hosts the add-patient form, which an Add_Patient object inflates into the main container and
 * which the header buttons act on. Save hands off to Add_Patient.SendData, and date picking runs
 * through the activity's managed dialog using Add_Patient's listener and initial year, month and
 * day. An image picked with request code 1 is loaded into Add_Patient's profile image, and its
 * path and file name are stored in static fields.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.helpers.FilePath;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.picasso.Picasso;

public class AddNewPatient extends Activity {

    ImageView exit, save_btn, question_icon;
    FrameLayout main_container;
    /**
     * Built in bindView and used by the save handler, the date dialog and onActivityResult, so
     * bindView must run in onCreate before any of them.
     */
    Add_Patient new_patient;
    TextView title1;

    int[] help_img = {R.drawable.help30};

    Help help;

    /**
     * Activity Events
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        bindView();
    }

    public void Show_Help() {
        // Built on first use and reused on later taps.
        if (help == null) {
            help = new Help(AddNewPatient.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
        }
        help.show();
    }

    private void bindView() {
        setContentView(R.layout.add_new_patient_main);
        title1 = (TextView) findViewById(R.id.title1);
        title1.setTypeface(Asset.ColgateReady_Regular);
        question_icon = (ImageView) findViewById(R.id.question_icon);
        question_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Help();
            }
        });


        ImageView back_btn = (ImageView) findViewById(R.id.back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyTracker.getInstance(AddNewPatient.this).activityStop(AddNewPatient.this);
                finish();
            }
        });

        save_btn = (ImageView) findViewById(R.id.save_btn);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.GA_Trackin(AddNewPatient.this, "Colget::AddNewPatient", "Same", "Click");
                // Validation and sending are left entirely to Add_Patient.
                new_patient.SendData();
            }
        });
        exit = (ImageView) findViewById(R.id.exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.GA_Trackin(AddNewPatient.this, "Colget::AddNewPatient", "Home", "Click");
                Intent LogInScreenIntent = new Intent(AddNewPatient.this, DentistMenuScreen.class);
                LogInScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(LogInScreenIntent);
                finish();
            }
        });
        main_container = (FrameLayout) findViewById(R.id.main_container);
        new_patient = new Add_Patient(AddNewPatient.this, getLayoutInflater());
        // The form view from Add_Patient becomes the only content of main_container.
        main_container.addView(new_patient.bindView());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // The activity creates a managed dialog once per id and reuses it, so the initial date
            // comes from Add_Patient's fields at the first call of DatePicker.
            case DATE_PICKER_ID:

                // open datepicker dialog.
                return new DatePickerDialog(this, new_patient.pickerListener, new_patient.year, new_patient.month,
                        new_patient.day);
        }
        return null;
    }

    static final int DATE_PICKER_ID = 1111;

    public void DatePicker() {
        showDialog(DATE_PICKER_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, such as a cancelled pick, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                // Turns the returned content URI into a file path, which the profile name below is
                // taken from.
                selectedImagePath = FilePath.getPath(this, data.getData());

                // Picasso loads straight from the URI and shows the profile icon while loading and
                // on error.
                Picasso.with(this).load(data.getData()).placeholder(R.drawable.profileicon)
                        .error(R.drawable.profileicon).into(new_patient.img_profile);
                if (new_patient.img_profile.getVisibility() != View.VISIBLE)
                    new_patient.img_profile.setVisibility(View.VISIBLE);
            }
            // Runs for any OK result, not only request code 1, using the stored path; it keeps the
            // text after the last slash, so a path ending in /img/pic.jpg gives "pic.jpg".
            profile = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1);

        }
    }

    /**
     * Static, so the chosen path and file name outlive this activity instance.
     */
    public static String selectedImagePath = null;
    public static String profile;
}
