/*
 * Lets the user view and edit a profile: name, phone with country code, email, birth date, city,
 * language, country, state, philosophy, preacher and picture. On start it asks ProfilePresenter
 * for the terms status and shows a blocking terms dialog when they are not yet accepted. It then
 * loads the profile, then the sign-up option lists, then the states of the profile's country, with
 * each presenter callback requesting the next step. Spinner and picker listeners keep the chosen
 * ids in fields, and text watchers raise a changed flag that back navigation checks. Saving
 * validates the fields in order and sends one map either to a direct update or, when the phone
 * changed under code 91, to an OTP request, while pictures are cropped in an in-layout crop view
 * and their JPEG file path goes into that map.
 */
package com.dallevan.profile.view;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.hbb20.CountryCodePicker;
import com.joooonho.SelectableRoundedImageView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.CountryFields;
import com.dallevan.model.LanguageFields;
import com.dallevan.model.PhilosophyFields;
import com.dallevan.model.Profile;
import com.dallevan.model.StateFields;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.otp.view.OtpActivity;
import com.dallevan.profile.presenter.ProfilePresenter;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * Acts as the IProfileView for ProfilePresenter, which calls back into the on... methods below
 * with Retrofit responses that drive the load and save chains.
 */
public class ProfileEditActivity extends AppCompatActivity implements IProfileView {

    /**
     * Set when the phone text or the country code changes after the profile loads; together with
     * country code 91 it routes saving through the OTP request instead of the direct update.
     */
    private boolean isMobileTextFieldChange = false;

    EditText etUserName, etMobileNumber, etEmailId, etCityNumber;
    TypefaceButton updateProfile;
    ImageView backIV,ivProfilePicture;
    CountryCodePicker ccp;
    Map<String, String> profileMap;
    Spinner languageSpiner, countrySpinner, philosophySpinner, preacherSpinner, stateSpinner;
    private String languageId, countryId, profilePicture;
    private String languageNameValue, language;
    List<LanguageFields> languagesList;
    List<CountryFields> countriesList;
    List<PhilosophyFields> refferalList, preacherList;
    /**
     * Raised by the text watchers and by a saved crop; onBackPressed uses it to decide whether to
     * offer saving, and a successful update clears it.
     */
    private boolean isEditTextFieldChanged;
    /**
     * Default to "0" so the update map carries a value if the spinners never report a selection;
     * the profile response and the spinner listeners overwrite them.
     */
    private String philosophyId = "0", preacherId = "0";
    private String countryCode, stateId;
    LinearLayout parentLinear;
    List<StateFields> stateFieldsList;
    /**
     * Read from the launching intent's extras; they choose which notice is shown on start and, for
     * isFromMainActivity, whether the terms status is fetched and whether discarding changes
     * closes the whole task.
     */
    private boolean isFromMainActivity, isFromSubscribe, isFromSubscribeUS, isFromProfile;
    private Dialog dialogCreatePopUp;
    /**
     * Terms status, 0 meaning not yet accepted; seeded from the "terms" preference and replaced by
     * the server's value in the terms callbacks.
     */
    private int isTermVerified;
    TypefaceEditText edtAge;
    RelativeLayout termsCheckLayout;
    AppCompatCheckBox termsCheckBox;
    Button myTransactionsButton;
    EditText etAge;
    TextView term_condition, privacy_policy_txt, toolbarTitle;
    private ProfilePresenter profilePresenter;
    private String mobileNumber;
    /**
     * Stays false until the first state list or state failure arrives, so country selections made
     * while the screen is first filled keep the profile's stateId and do not refetch states.
     */
    private boolean countryChanged = false;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick from a camera capture.
     */
    private static final int REQUEST_IMAGE_PICK = 1;
    private static final int REQUEST_IMAGE_CAPTURE = 2;

    /**
     * Permission request codes matched in onRequestPermissionsResult; the camera code is sent from
     * showImagePickerOptions.
     */
    private static final int CAMERA_REQUEST_CODE = 1001;
    private static final int STORAGE_REQUEST_CODE = 1002;

    private Uri selectedImageUri;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private boolean isImageChosen = false;
    /**
     * Local path of the latest saved crop, sent under the profilePictureFilePath key next to the
     * server-side profilePicture value; null until a crop is saved.
     */
    private String profilePictureFilePath;
    SelectableRoundedImageView profilePic;

    ImageView selectImage;
    private CropImageView cropImageView;
    Button cropButton;
    ConstraintLayout cropLayout;
    private ActivityResultLauncher<CropImageContractOptions> cropImageLauncher;
    /**
     * Absolute path of the last file written by saveCroppedImageToFile.
     */
    private String currentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick up the dark or light styles.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // bindView looks up every widget by id; it must run before any listener below is attached,
        // or those fields would still be null.
        ButterKnife.bind(this);
        bindView();
        Utils.loadLocale();
        Intent intent = getIntent();
        isFromMainActivity = intent.getBooleanExtra("isFromMain", false);
        isFromSubscribe = intent.getBooleanExtra("isFromSubscribe", false);
        isFromSubscribeUS = intent.getBooleanExtra("isFromSubscribeUS", false);
        isFromProfile = intent.getBooleanExtra("isFromProfile", false);
        // 0, which is also the default when the preference was never stored, means the terms are
        // not known to be accepted.
        isTermVerified = AppController.getIntegerPreferences("terms", 0);

        profilePresenter = new ProfilePresenter(this);

        stateFieldsList = new ArrayList<>();
        profileMap = new HashMap<>();
        toolbarTitle.setText(getResources().getString(R.string.profile));
        myTransactionsButton.setVisibility(View.VISIBLE);

        myTransactionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileEditActivity.this, TransactionActivity.class);
                startActivity(intent);
            }
        });

        // Both paths end in sendGetProfileApiRequest: onGetTermsBooleanSuccess asks for the
        // profile directly when the server reports acceptance, otherwise the request follows after
        // the terms dialog is submitted and onPostTermsBooleanSuccess runs.
        if (isFromMainActivity || isTermVerified == 0) {
            profilePresenter.onGetTermsCondition(ProfileEditActivity.this);
        } else {
            profilePresenter.sendGetProfileApiRequest(ProfileEditActivity.this);
        }

        if (isFromSubscribe) {
            Logger.showLongMessage(ProfileEditActivity.this, getResources().getString(R.string.profile_not_complete_subscription));
        }
        if (isFromSubscribeUS) {
            Logger.showLongMessage(ProfileEditActivity.this, getResources().getString(R.string.please_change_your_country));
        }

        if (isFromProfile) {
            Logger.showLongMessage(ProfileEditActivity.this, getResources().getString(R.string.profile_notcomplete));
        }

        Utils.profileUpdate(getApplicationContext(), profilePicture, ivProfilePicture);
        // set up touch listener for non-text box views to hide keyboard
        Utils.setUpUi(findViewById(R.id.linear_parent), ProfileEditActivity.this);
        parentLinear.setVisibility(View.VISIBLE);

        // Caps the name at 30 characters; checkUserName separately requires at least 3.
        etUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        // countryCode is null until the first selection, so that first one, for example the code
        // set from the loaded profile, is only recorded. A later switch, say from 91 to 1, marks
        // the phone as changed so the save path is chosen again.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                if (countryCode != null) {
                    if (!ccp.getSelectedCountryCode().equalsIgnoreCase(countryCode)) {
                        isMobileTextFieldChange = true;
                    }
                }
                countryCode = ccp.getSelectedCountryCode();
            }
        });

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes stateFieldsList because setStateSpinnerAdapter builds the
                // adapter from that same list object.
                stateId = (stateFieldsList.get(position).getId());
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        ivProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
            }
        });

        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        etAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditAge();
            }
        });
        term_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTermTextClick();
            }
        });

        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        privacy_policy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrivacyPolicyClick();
            }
        });

        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts. On success the cropped content URI's path becomes the upload file path,
        // the picture is marked chosen and the form changed, and the image is shown with rounded
        // corners.
        cropImageLauncher = registerForActivityResult(new CropImageContract(), result -> {
            if (result.isSuccessful()) {
                // User has cropped the image successfully
                Uri croppedImageUri = result.getUriContent();
                String croppedImagePath = croppedImageUri.getPath();

                isImageChosen = true;
                profilePictureFilePath = croppedImagePath;
                isEditTextFieldChanged = true;
                Log.d("profile_pic", "onCreate: crop image launcher");
                Utils.glideLoadImageFileWithRoundedCorners(getApplicationContext(), croppedImagePath, ivProfilePicture);
            } else {
                result.getError();
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCroppedImage();
            }

        });

    }

    /**
     * Method to assign all the view to its key
     */
    private void bindView() {
        etUserName = findViewById(R.id.edit_username);
        etMobileNumber = findViewById(R.id.edit_mobile_no);
        etAge = findViewById(R.id.edit_age);
        ivProfilePicture = findViewById(R.id.profile_image);
        parentLinear = findViewById(R.id.linear_parent);
        etEmailId = findViewById(R.id.edit_email_id);
        toolbarTitle = findViewById(R.id.toolbar_title);
        ccp = findViewById(R.id.cpp);
        languageSpiner = findViewById(R.id.language_spinner);
        countrySpinner = findViewById(R.id.country_spinner);
        philosophySpinner = findViewById(R.id.philosophy_spinner);
        preacherSpinner = findViewById(R.id.preacher_spinner);
        etCityNumber = findViewById(R.id.city_number_edit);
        stateSpinner = findViewById(R.id.state_spinner);
        termsCheckLayout = findViewById(R.id.terms_check_layout);
        termsCheckBox = findViewById(R.id.terms_checkbox);
        myTransactionsButton = findViewById(R.id.my_transactions_menu);
        privacy_policy_txt = findViewById(R.id.privacy_policy_text);
        updateProfile = findViewById(R.id.button_update_profile);
        term_condition = findViewById(R.id.terms_condition_text);
        backIV = findViewById(R.id.title_bar_back);
        selectImage = findViewById(R.id.select_picture);
        cropImageView = findViewById(R.id.crop_imageLayout);
        cropButton = findViewById(R.id.select_crop_img_button);
        cropLayout = findViewById(R.id.crop_layout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishes on the home item and returns true to consume it; any other item returns false
        // so it is not treated as handled here.
        if (id == R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Save button entry point; validation and the choice between direct update and OTP live in
     * updateProfileApiCall.
     */
    void updateProfile() {
        updateProfileApiCall();
    }

    void onTermTextClick() {
        //Open Terms & Conditions
        Uri webpage = Uri.parse("https://portal.example/content/terms-and-conditions");
        startActivity(new Intent(Intent.ACTION_VIEW, webpage));
    }

    void onPrivacyPolicyClick() {
        //Open Privacy Policy
        Uri webpage = Uri.parse("https://portal.example/content/privacy-policy");
        startActivity(new Intent(Intent.ACTION_VIEW, webpage));
    }

    void onEditAge() {
        // Clears an earlier validation error on the field before a new date is picked.
        etAge.setError(null);
        final Calendar newCalendar = Calendar.getInstance();
        // The picker opens 30 years before today's date in the same month and day. The chosen date
        // is written as dd-MM-yyyy, so day 5 of March becomes 05-03 followed by the four-digit
        // year.
        DatePickerDialog picker = new DatePickerDialog(this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Reuses the outer calendar, which is moved back 10 years below; all three
                        // date fields are overwritten here, so that shift does not leak into the
                        // chosen date.
                        newCalendar.set(Calendar.YEAR, year);
                        newCalendar.set(Calendar.MONTH, monthOfYear);
                        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        etAge.setText(dateFormatter.format(newCalendar.getTime()));

                    }

                }, newCalendar.get(Calendar.YEAR) - 30, newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));

        // Clicks the first touchable child of the date picker before the dialog is shown.
        View firstButton = picker.getDatePicker().getTouchables().get(0);
        firstButton.performClick();

        // Moves the shared calendar back 10 years so setMaxDate blocks any birth date less than 10
        // years before today; with today in year Y, the picker opens in Y-30 and allows dates up
        // to the same day in Y-10.
        newCalendar.add(Calendar.YEAR, -10);
        long years10 = newCalendar.getTimeInMillis(); // 10 years ago
        picker.getDatePicker().setMaxDate(years10);
        picker.show();
    }

    /**
     * Launches the cropper activity through cropImageLauncher with guidelines on; its result is
     * handled by the callback registered in onCreate.
     */
    private void startCrop(Uri imageUri) {
        Log.d("profile_pic", "startCrop: ");

        // Launch the cropper for the given image
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;

        CropImageContractOptions cropOptions = new CropImageContractOptions(imageUri, options);
        cropImageLauncher.launch(cropOptions);

    }

    /**
     * Both the profile picture and the select icon lead to the same image source dialog.
     */
    void selectImage() {
        showImagePickerOptions();
    }

    void chooseImage() {
        showImagePickerOptions();
    }

    /**
     * Fills the form from the loaded profile and stores the ids the spinners need before
     * requesting the sign-up lists, so those ids are set by the time onGetSignUpFields preselects
     * spinner rows from them.
     */
    @Override
    public void onSuccess(boolean isApiSuccess, @NonNull Response<UserResponse> returnResponse) throws IOException {
        Profile profileDetails = returnResponse.body().getUserDetails().getProfileDetails();
        profilePicture = profileDetails.getProfilePicture();

        Utils.profileUpdate(this, profilePicture, ivProfilePicture);
        etUserName.setText(profileDetails.getProfileName());
        etMobileNumber.setText(profileDetails.getPhoneNumber());
        // Keeps the loaded phone so imageChosenMobileValidation can tell whether the user edited
        // it.
        mobileNumber = profileDetails.getPhoneNumber();
        etEmailId.setText(profileDetails.getEmail());
        etAge.setText(profileDetails.getDateOfBirth());
        etCityNumber.setText(profileDetails.getCity());
        languageId = profileDetails.getPrefferedLanguageId();
        countryId = profileDetails.getCountryId();
        philosophyId = profileDetails.getPhilosophyId();
        preacherId = profileDetails.getPreacherId();
        stateId = profileDetails.getState();
        // Spaces are stripped before parsing, so " 91" becomes 91. A value that still does not
        // parse as an integer is logged and the picker keeps its current country. With no code at
        // all, the picker falls back to auto-detection.
        if (profileDetails.getCountryCode() != null) {
            String str = profileDetails.getCountryCode();
            str = str.replace(" ", "");
            try {
                ccp.setCountryForPhoneCode(Integer.parseInt(str));
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            ccp.setAutoDetectedCountry(true);
        }

        // The watchers are attached only after the fields are filled, so loading the profile does
        // not itself flag the form as changed.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEditTextFieldChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Caps the phone input at 16 characters; checkValidMobileNumber requires at least 7.
        etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEditTextFieldChanged = true;
                // Any phone edit, even retyping the same number, sets this flag, which together
                // with code 91 sends saving down the OTP path.
                isMobileTextFieldChange = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sAge, int startAge, int countAge, int afterAge) {

            }

            @Override
            public void onTextChanged(CharSequence sAge, int startAge, int beforeAge, int countAge) {
                isEditTextFieldChanged = true;
            }

            @Override
            public void afterTextChanged(Editable sAge) {

            }

        });
        // Next step of the load chain; the response arrives in onGetSignUpFields.
        profilePresenter.onGetSignUpValues(this);
    }

    /**
     * Compares the saved locale with the code chosen in the language spinner to decide whether the
     * app must restart in the new language after a successful update.
     */
    @Override
    public void onSuccessEditProfile(boolean isApiSuccess, @NonNull Response<UserResponse> returnResponse) throws IOException {
        String curr_lan = Utils.loadLocale();
        boolean localeChanged = !curr_lan.equalsIgnoreCase(language);

        User userDetails = returnResponse.body().getUserDetails();

        if (isApiSuccess) {

            if (localeChanged) {
                Utils.saveLocale(language);
                Utils.changeLocale(language, getApplicationContext(), this);
            }

            profilePicture = userDetails.getProfilePicture();

            // Mirrors the returned user into preferences so other screens read the updated token,
            // name, id, email, phone, picture and profile status.
            AppController.storeStringPreferences("login_user_access_token", userDetails.getAccessToken());
            AppController.storeStringPreferences("name", userDetails.getName());
            AppController.storeIntegerPreference("user_id", userDetails.getId());
            AppController.storeStringPreferences("user_email", userDetails.getEmail());
            AppController.storeStringPreferences("user_mobile", userDetails.getPhone());
            AppController.storeStringPreferences("profile_picture", profilePicture);
            AppController.storeIntegerPreference("ProfileStatus", userDetails.getProfileStatus());
            Logger.showShortMessage(this, returnResponse.body().getMessage());
            // A locale change reopens MainActivity so screens are rebuilt in the new language;
            // otherwise the caller gets result code 102.
            if (localeChanged) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                setResult(102);
                finish();
            }

            // finish() does not end this method, so the "update_profile" local broadcast still
            // goes out after either branch.
            Intent intent = new Intent("update_profile");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(intent));

            // Clearing the flag keeps onBackPressed from offering to save again while the activity
            // finishes.
            isEditTextFieldChanged = false;
        }
    }

    /**
     * Fills the four option spinners from the sign-up response, preselects the profile's ids,
     * attaches the selection listeners, and finally asks for the states of countryId.
     */
    @Override
    public void onGetSignUpFields(@NonNull Response<UserResponse> userResponse) {
        countriesList = userResponse.body().getUserDetails().getCountriesList();
        refferalList = userResponse.body().getUserDetails().getRefferalList();
        languagesList = userResponse.body().getUserDetails().getLanguagesList();
        preacherList = userResponse.body().getUserDetails().getPreachersList();

        List<String> languageNameList, countryNameList, refferalNameList, preacherNamesList;
        List<String> languageIdList, countryIdList, refferalIdList, preacherIdsList;

        languageNameList = new ArrayList<>();
        languageIdList = new ArrayList<>();
        countryNameList = new ArrayList<>();
        countryIdList = new ArrayList<>();
        refferalNameList = new ArrayList<>();
        refferalIdList = new ArrayList<>();
        preacherNamesList = new ArrayList<>();
        preacherIdsList = new ArrayList<>();

        // The id lists keep the same order as the adapters' source lists, so indexOf on an id
        // gives the matching spinner position; the name lists are built alongside.
        for (int i = 0; i < languagesList.size(); i++) {
            languageNameList.add(languagesList.get(i).getName());
            languageIdList.add(languagesList.get(i).getId());
        }

        for (int i = 0; i < countriesList.size(); i++) {
            countryNameList.add(countriesList.get(i).getCountryName());
            countryIdList.add(countriesList.get(i).getId());

        }
        for (int i = 0; i < refferalList.size(); i++) {
            refferalNameList.add(refferalList.get(i).getName());
            refferalIdList.add(refferalList.get(i).getId());
        }

        for (int i = 0; i < preacherList.size(); i++) {
            preacherNamesList.add(preacherList.get(i).getName());
            preacherIdsList.add(preacherList.get(i).getId());
        }
        // The adapters hold the model objects themselves, so each row shows the object's toString,
        // and position i in a listener maps straight back to the same list.
        ArrayAdapter AdapterSpinnerLanguage = new ArrayAdapter(this, R.layout.spinner_item, languagesList);
        AdapterSpinnerLanguage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpiner.setAdapter(AdapterSpinnerLanguage);

        ArrayAdapter AdapterSpinnerCountry = new ArrayAdapter(this, R.layout.spinner_item, countriesList);
        AdapterSpinnerCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(AdapterSpinnerCountry);

        ArrayAdapter AdapterSpinnerRefferal = new ArrayAdapter(this, R.layout.spinner_item, refferalList);
        AdapterSpinnerRefferal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        philosophySpinner.setAdapter(AdapterSpinnerRefferal);

        ArrayAdapter AdapterSpinnerPreacher = new ArrayAdapter(this, R.layout.spinner_item, preacherList);
        AdapterSpinnerPreacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        preacherSpinner.setAdapter(AdapterSpinnerPreacher);

        // Selections are set from the profile's ids before the listeners are attached; indexOf
        // returns -1 for an id missing from a list.
        languageSpiner.setSelection(languageIdList.indexOf(languageId));
        countrySpinner.setSelection(countryIdList.indexOf(countryId));
        philosophySpinner.setSelection(refferalIdList.indexOf(philosophyId));
        preacherSpinner.setSelection(preacherIdsList.indexOf(preacherId));
        languageSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                languageId = (languagesList.get(i).getId());
                languageNameValue = (languagesList.get(i).getName());

                // Only the names English and Hindi map to a locale code, en and hi; any other name
                // leaves language at its previous value.
                if (languageNameValue.equalsIgnoreCase("English")) {
                    language = "en";
                } else if (languageNameValue.equalsIgnoreCase("Hindi")) {
                    language = "hi";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                countryId = countriesList.get(i).getId();
                // After the first state load, picking another country drops the old state and
                // refetches states, so a state from the previous country is not kept with the new
                // country.
                if (countryChanged) {
                    stateId = null;
                    profilePresenter.onGetStateField(ProfileEditActivity.this, countryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        philosophySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                philosophyId = (refferalList.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        preacherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                preacherId = (preacherList.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Loads the states of the profile's country; the reply lands in onGetStateField or
        // onGetStateFieldFailure.
        profilePresenter.onGetStateField(ProfileEditActivity.this, countryId);
    }

    /**
     * Rebuilds the state list and its name and id lists from the response, rebinds the spinner and
     * reselects stateId by its position in stateIds. It also sets countryChanged, which turns on
     * the country listener's refetch.
     */
    @Override
    public void onGetStateField(@NonNull Response<UserResponse> userResponse) {
        countryChanged = true;
        // The same list object is cleared and refilled, not replaced, because the state spinner
        // listener reads stateFieldsList by position.
        stateFieldsList.clear();
        stateIds.clear();
        stateName.clear();
        stateFieldsList.addAll(userResponse.body().getRegion().getStateFields());
        for (int i = 0; i < stateFieldsList.size(); i++) {
            stateName.add(stateFieldsList.get(i).getStateName());
            stateIds.add(stateFieldsList.get(i).getId());
        }
        setStateSpinnerAdapter();
        stateSpinner.setSelection(stateIds.indexOf(stateId));
    }

    @Override
    public void onGetStateFieldFailure() {
        // On failure the spinner gets one placeholder row with id "0" and the select-state label
        // so it is not left empty; countryChanged is still set so picking another country fetches
        // again.
        countryChanged = true;
        stateFieldsList.clear();
        StateFields state = new StateFields();
        state.setId("0");
        state.setStateName(getString(R.string.select_state));
        stateFieldsList.add(state);
        setStateSpinnerAdapter();
    }

    /**
     * Builds a fresh adapter over stateFieldsList each time; the success and failure paths both
     * call it after changing the list.
     */
    private void setStateSpinnerAdapter() {
        ArrayAdapter AdapterSpinnerState = new ArrayAdapter(this, R.layout.spinner_item, stateFieldsList);
        AdapterSpinnerState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(AdapterSpinnerState);
    }

    /**
     * A server status of 0 is saved and the blocking terms dialog shown; any other value goes
     * straight on to loading the profile.
     */
    @Override
    public void onGetTermsBooleanSuccess(@NonNull Response<UserResponse> response) {
        isTermVerified = response.body().getUserDetails().getTerms().getIsTermsVerified();
        if (isTermVerified == 0) {
            AppController.storeIntegerPreference("terms", isTermVerified);
            showTermsPopup();
        } else {
            profilePresenter.sendGetProfileApiRequest(ProfileEditActivity.this);
        }
    }

    /**
     * Runs after the dialog's submit posts acceptance: stores the returned status, closes the
     * dialog and continues to the profile load.
     */
    @Override
    public void onPostTermsBooleanSuccess(@NonNull Response<UserResponse> response) {
        isTermVerified = response.body().getUserDetails().getTerms().getIsTermsVerified();
        AppController.storeIntegerPreference("terms", isTermVerified);
        dialogCreatePopUp.dismiss();
        profilePresenter.sendGetProfileApiRequest(ProfileEditActivity.this);
    }

    // OTP was requested: store the entered values and open the OTP screen
    @Override
    public void onSuccessOtp(boolean isSuccess, Response<UserResponse> userResponse) {
        AppController.storeStringPreferences("name", etUserName.getText().toString());
        AppController.storeStringPreferences("phone", etMobileNumber.getText().toString());
        AppController.storeStringPreferences("user_email", etEmailId.getText().toString());
        AppController.storeStringPreferences("country_code", countryCode);
        AppController.storeStringPreferences("city", etCityNumber.getText().toString());
        AppController.storeStringPreferences("state", stateId);
        AppController.storeStringPreferences("country_id", countryId);
        AppController.storeStringPreferences("philosophy", philosophyId);
        AppController.storeStringPreferences("preferred_language", languageId);
        AppController.storeStringPreferences("preacher", preacherId);
        AppController.storeStringPreferences("profile_picture", profilePicture);

        // The OTP screen is told it came from the profile and receives the phone number typed
        // here; this activity then finishes.
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("isFromProfile", true);
        intent.putExtra("mobile", etMobileNumber.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Item 0 picks from the gallery. Item 1 uses the camera, first asking for camera permission
     * when it is not yet granted, in which case onRequestPermissionsResult continues to takePhoto.
     */
    private void showImagePickerOptions() {
        String[] options = {"Select from Gallery", "Take a Photo"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Image Source");
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, REQUEST_IMAGE_PICK);
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request the camera permission
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                } else {
                    // Permission already granted, proceed to take photo
                    takePhoto();
                }
            }
        });
        builder.show();
    }

    private void takePhoto() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Starts the capture only when some app can handle the intent; otherwise choosing the
        // camera does nothing.
        if (takePicture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for the camera request goes on to takePhoto; an empty grantResults, as for an
        // interrupted request, counts as denied and shows a toast.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // If the permission is granted, proceed to take photo
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                // Permission denied, show a message to the user
                Toast.makeText(this, "Camera permission is required to take photos.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            // Handle storage permission denial
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Storage permission is required to select images from gallery.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and a missing result intent are ignored. A gallery pick gives a URI
        // directly, while the camera result is first written to a file, so both paths hand a URI
        // to startCropping.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_PICK) {
                // Handle image selection from gallery
                selectedImageUri = data.getData();
                startCropping(selectedImageUri);
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // Handle image from camera
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // The capture intent carries no output URI, so the camera returns only the small
                // thumbnail bitmap in the "data" extra, and the cropped picture starts from that
                // resolution.
                selectedImageUri = getImageUriFromBitmap(photo);
                startCropping(selectedImageUri);
            }
        }
    }

    /**
     * Shows the in-layout crop view with the image and registers a listener for asynchronous crop
     * results, then requests a JPEG crop at quality 90 fitted into 500 by 500. The listener saves
     * the result through saveCroppedImageToFile and previews it; the crop button separately takes
     * a synchronous crop via confirmCroppedImage.
     */
    private void startCropping(Uri imageUri) {
        Log.d("profile_pic", "startCropping: Starting with URI: " + imageUri);

        // Handle cropping complete
        cropImageView.setOnCropImageCompleteListener((view, result) -> {
            Log.d("profile_pic", "Inside setOnCropImageCompleteListener");
            if (result.isSuccessful()) {
                Log.d("profile_pic", "Cropping successful");
                Bitmap croppedBitmap = result.getBitmap();
                Uri croppedImageUri = saveCroppedImageToFile(croppedBitmap);

                if (croppedImageUri != null) {
                    profilePictureFilePath = croppedImageUri.getPath();
                    Log.d("profile_pic", "Cropped image path: " + profilePictureFilePath);
                    ivProfilePicture.setImageBitmap(croppedBitmap);
                } else {
                    Log.e("profile_pic", "Failed to save cropped image");
                }
            } else {
                Log.e("profile_pic", "Error cropping image: " + result.getError());
            }
        });

        Log.d("profile_pic", "Listener set");

        // Image loading is asynchronous; the crop layout becomes visible right away and the image
        // appears once decoding finishes.
        cropImageView.setImageUriAsync(imageUri);
        cropLayout.setVisibility(View.VISIBLE);

        Log.d("profile_pic", "startCropping: Image URI set " + imageUri);

        try {
            cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 500, 500, CropImageView.RequestSizeOptions.RESIZE_FIT, null);
            Log.d("profile_pic", "Cropping async started");
        } catch (Exception e) {
            Log.e("profile_pic", "Error starting async crop: " + e.getMessage());
        }
    }

    // Method to save the cropped image to a file and get the path
    private Uri saveCroppedImageToFile(Bitmap croppedBitmap) {

        // Create a file to save the cropped image
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped_image.jpg");

        // Writes to the same fixed file in the app's external Pictures directory, so each save
        // replaces the previous crop. JPEG quality is 80; on an IOException the stack trace is
        // printed and null is returned instead of a URI.
        try (FileOutputStream out = new FileOutputStream(file)) {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            currentPhotoPath = file.getAbsolutePath();
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap to a fixed temp_image.jpg in the cache directory at full JPEG quality and
     * returns that file's URI.
     */
    private Uri getImageUriFromBitmap(Bitmap bitmap) {
        // This function converts a bitmap (e.g., from a camera) to a URI
        File file = new File(getCacheDir(), "temp_image.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Run by the crop button: takes the current crop rectangle synchronously, saves it, records
     * its path for upload, previews it and marks the form changed. The crop layout is hidden only
     * when a bitmap was produced, so with no image loaded the crop view stays open.
     */
    private void confirmCroppedImage() {
        // Get the cropped image
        Bitmap croppedBitmap = cropImageView.getCroppedImage();

        if (croppedBitmap != null) {
            Log.d("profile_pic", "confirmCroppedImage: ");
            // Save the cropped image to a file
            Uri uri = saveCroppedImageToFile(croppedBitmap);

            profilePictureFilePath = uri.getPath();

            Log.d("profile_pic", "confirmCroppedImage: uri "+uri);
            Log.d("profile_pic", "confirmCroppedImage: path"+profilePictureFilePath);

            // Display the cropped image as a preview
            ivProfilePicture.setImageBitmap(croppedBitmap);

            isEditTextFieldChanged = true;

            // Hide the crop layout after confirmation
            cropLayout.setVisibility(View.GONE);
        } else {
            // Handle the case where no cropped image was found
            Log.e("Crop Error", "No image available for confirmation");
        }
    }

    /**
     * With unsaved changes, the save prompt appears only when city and country pass.
     * cityValueCheck runs first and, on failure, flags the city field before the screen closes
     * anyway. Without changes the screen closes directly.
     */
    @Override
    public void onBackPressed() {
        if (isEditTextFieldChanged) {
            if (!cityValueCheck() || !countryValueCheck()) {
                super.onBackPressed();
                finish();
            } else {
                updateProfileChanges();
            }
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Maps a content URI to a filesystem path through the MediaStore DATA column of the first row;
     * when the resolver returns no cursor, the URI's own path is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * Back icon handler; it routes through onBackPressed so the unsaved-changes check applies.
     */
    void onBackPress() {
        onBackPressed();
    }

    /**
     * OK runs the same save path as the update button. Cancel discards the edits and closes this
     * screen, or, when the screen was opened from MainActivity, also the activities below it in
     * the task.
     */
    private void updateProfileChanges() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.profile_update_changes_message));
        builder.setCancelable(true);
        builder.setMessage(getResources().getString(R.string.profile_update_changes));
        builder.setPositiveButton(
                getResources().getString(R.string.logout_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        updateProfileApiCall();
                    }
                });
        builder.setNegativeButton(
                getResources().getString(R.string.logout_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isFromMainActivity) {
                            finishAffinity();
                        } else {
                            finish();
                        }
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * Must be called before setContentView for the theme to reach the inflated views.
     */
    public void setAppTheme(int themName) {
        setTheme(themName);
    }

    /**
     * Non-cancelable dialog: back presses and outside taps do not close it, so the user accepts
     * through submit or leaves through cancel. Its checkbox and links are looked up in the
     * dialog's own layout, shadowing the activity's fields of the same names.
     */
    private void showTermsPopup() {
        dialogCreatePopUp = new Dialog(this, R.style.DialogPlaylist);
        dialogCreatePopUp.setContentView(R.layout.dialog_terms);
        dialogCreatePopUp.setCancelable(false);
        dialogCreatePopUp.setCanceledOnTouchOutside(false);
        dialogCreatePopUp.show();
        final AppCompatCheckBox termsCheckBox = dialogCreatePopUp.findViewById(R.id.terms_checkbox);
        final TextView termsText = dialogCreatePopUp.findViewById(R.id.terms_condition_text);
        final TextView privacyText = dialogCreatePopUp.findViewById(R.id.privacy_policy_text);
        final Button submitButton = dialogCreatePopUp.findViewById(R.id.button_submit);
        final Button cancelButton = dialogCreatePopUp.findViewById(R.id.button_cancel);
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open Terms & Conditions
                Uri webpage = Uri.parse("https://portal.example/content/terms-and-conditions");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open Privacy Policy
                Uri webpage = Uri.parse("https://portal.example/content/privacy-policy");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit posts acceptance only when the box is ticked; the reply goes to
                // onPostTermsBooleanSuccess.
                if (termsCheckBox.isChecked()) {
                    profilePresenter.onPostTermsCondition(ProfileEditActivity.this);
                } else {
                    Logger.showShortMessage(ProfileEditActivity.this, getString(R.string.terms_strings));
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the profile loads no text watcher is attached, so the change flag is
                // normally still false and the back logic simply closes the screen.
                dialogCreatePopUp.dismiss();
                onBackPressed();
            }
        });

    }

    /**
     * Trims before testing, so a city made only of spaces fails; on failure it focuses the field
     * and shows the city error.
     */
    private boolean cityValueCheck() {
        if (!TextUtils.isEmpty(etCityNumber.getText().toString().trim())) {
            return true;
        } else {
            etCityNumber.requestFocus();
            etCityNumber.setError(getString(R.string.city_validation));
            return false;
        }
    }

    /**
     * Only null fails; countryId is null until the profile or the country spinner sets it.
     */
    private boolean countryValueCheck() {
        if (countryId == null) {
            Logger.showShortMessage(ProfileEditActivity.this, getString(R.string.country_required));
            return false;
        } else {
            return true;
        }
    }

    /**
     * When a new picture was chosen, rejects a phone number that differs from the loaded one,
     * compared after trimming and ignoring case, so both are not sent in one update.
     */
    private boolean imageChosenMobileValidation(){
        if(isImageChosen){
            if(!etMobileNumber.getText().toString().trim().equalsIgnoreCase(mobileNumber)){
                Logger.showShortMessage(ProfileEditActivity.this, "Profile image and Phone number can't be update at same time");
                return false;
            }else{
                return true;
            }
        }
        return true;
    }

    /**
     * Builds the full update map from the current fields, then runs the validators and sends it.
     * The validators short-circuit left to right: name length, name characters, phone present,
     * phone length, city characters, country, state, city present. Only the first failing field
     * gets an error.
     */
    private void updateProfileApiCall() {
        // Without a network the map is not built and the check-internet message is shown.
        if (Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            profileMap = new HashMap<>();
            profileMap.put(getString(R.string.usernamemap), etUserName.getText().toString().trim());
            profileMap.put(getString(R.string.usermobilemap), etMobileNumber.getText().toString().trim());
            // The new local file path, null if no crop was saved, and the current server picture
            // value are sent under separate keys.
            profileMap.put(getString(R.string.profilePictureFilePath), profilePictureFilePath);
            profileMap.put(getString(R.string.profilePicture), profilePicture);
            profileMap.put(getString(R.string.useragemap), etAge.getText().toString());
            profileMap.put(getString(R.string.usermailmap), etEmailId.getText().toString());
            profileMap.put(getString(R.string.countryCode), countryCode);
            profileMap.put("city", etCityNumber.getText().toString());
            profileMap.put("state", stateId);
            profileMap.put("country_id", countryId);
            profileMap.put("philosophy", philosophyId);
            profileMap.put("preacher", preacherId);
            profileMap.put("preferred_language", languageId);
            // A phone or country-code change under code 91 goes to the OTP request. Anything else,
            // including a phone edit with code 1, is sent as a direct update, answered in
            // onSuccessEditProfile.
            if (isMobileTextFieldChange && countryCode.equalsIgnoreCase("91")) {
                if (isFromMainActivity) {
                    if (checkUserName(etUserName.getText().toString().trim()) && isEnglishInput(etUserName.getText().toString().trim()) && checkMobileNo(etMobileNumber.getText().toString()) && checkValidMobileNumber(etMobileNumber.getText().toString()) && isEnglishInputCity(etCityNumber.getText().toString().trim()) && countryValueCheck() && checkStateValue() && cityValueCheck()) {
                        profilePresenter.otpRequestUpdateProfile(ProfileEditActivity.this, profileMap);
                    }

                } else {
                    if (checkUserName(etUserName.getText().toString().trim()) && isEnglishInput(etUserName.getText().toString().trim()) && checkMobileNo(etMobileNumber.getText().toString()) && checkValidMobileNumber(etMobileNumber.getText().toString()) && isEnglishInputCity(etCityNumber.getText().toString().trim()) && countryValueCheck() && checkStateValue() && cityValueCheck()) {
                        profilePresenter.otpRequestUpdateProfile(ProfileEditActivity.this, profileMap);
                    }
                }

            } else {
                if (isFromMainActivity) {
                    if (checkUserName(etUserName.getText().toString().trim()) && isEnglishInput(etUserName.getText().toString().trim()) && checkMobileNo(etMobileNumber.getText().toString()) && checkValidMobileNumber(etMobileNumber.getText().toString()) && isEnglishInputCity(etCityNumber.getText().toString().trim()) && countryValueCheck() && checkStateValue() && cityValueCheck()) {
                        profilePresenter.apiRequestUpdateProfile(ProfileEditActivity.this, profileMap);
                    }

                } else {
                    if (checkUserName(etUserName.getText().toString().trim())  && isEnglishInput(etUserName.getText().toString().trim())&& checkMobileNo(etMobileNumber.getText().toString()) && checkValidMobileNumber(etMobileNumber.getText().toString()) && isEnglishInputCity(etCityNumber.getText().toString().trim()) && countryValueCheck() && checkStateValue() && cityValueCheck()) {
                        profilePresenter.apiRequestUpdateProfile(ProfileEditActivity.this, profileMap);
                    }
                }
            }
        } else {
            Logger.showShortMessage(ProfileEditActivity.this, getString(R.string.check_internet));
        }

    }

    /**
     * Fails only while stateId is null, which is the case after a country change until the state
     * spinner reports a selection.
     */
    private boolean checkStateValue() {
        if (stateId == null) {
            Logger.showShortMessage(ProfileEditActivity.this, getString(R.string.state_validation));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Works on the trimmed name: an empty or two-character name fails with the length message, and
     * three or more characters pass.
     */
    private boolean checkUserName(String strUserName) {
        if (strUserName.length() < 3) {

            etUserName.requestFocus();
            etUserName.setError(getString(R.string.usernamelength));
            return false;
        } else if (!TextUtils.isEmpty(strUserName)) {
            return true;
        } else {
            etUserName.requestFocus();
            etUserName.setError(getString(R.string.username));
            return false;
        }
    }
    private boolean isEnglishInput(String input) {
        // Check if the input contains only English letters, digits, spaces, and common punctuation
        String regex = "^[a-zA-Z0-9\\s.,!?-]*$";
        // Allows ASCII letters, digits, whitespace and . , ! ? -; the * lets an empty string pass,
        // so emptiness is left to checkUserName. For example "Ab-12 c." passes, while a name with
        // an accented letter fails.
        if (!input.matches(regex)) {
            etUserName.requestFocus();
            etUserName.setError(getString(R.string.please_enter_only_in_english));
            return false;
        } else {
            // A passing value clears any earlier error on the field.
            etUserName.setError(null);
            return true;
        }
    }

    private boolean isEnglishInputCity(String input) {
        // Check if the input contains only English letters, digits, spaces, and common punctuation
        String regex = "^[a-zA-Z0-9\\s.,!?-]*$";
        // Same pattern as the name check but marks the city field; an empty city passes here and
        // is caught by cityValueCheck.
        if (!input.matches(regex)) {
            etCityNumber.requestFocus();
            etCityNumber.setError(getString(R.string.please_enter_only_in_english));
            return false;
        } else {
            etCityNumber.setError(null);
            return true;
        }
    }

    private boolean checkMobileNo(String strMobileNo) {
        // Fails only on an empty phone, focusing the field and showing the required message.
        if (!TextUtils.isEmpty(strMobileNo)) {
            return true;
        } else {
            etMobileNumber.requestFocus();
            etMobileNumber.setError(getString(R.string.mobile_number));
            return false;
        }
    }

    private boolean checkValidMobileNumber(String strMobile) {
        // Counts raw characters, spaces included: six characters fail, and seven up to the
        // filter's cap of sixteen pass.
        if (strMobile.length() < 7) {
            etMobileNumber.requestFocus();
            etMobileNumber.setError(getString(R.string.valid_mobile_number));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Required by IProfileView; this screen takes no action on follow or unfollow.
     */
    @Override
    public void onSuccessFollow(String message, int videoId) {

    }

    @Override
    public void onSuccessUnFollow(String message, int videoId) {

    }

    /**
     * Name and id lists for the states, rebuilt in onGetStateField; stateIds gives the spinner
     * position of a stateId.
     */
    List<String> stateName = new ArrayList<>();
    List<String> stateIds = new ArrayList<>();

}
