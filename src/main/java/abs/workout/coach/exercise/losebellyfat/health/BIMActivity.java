/*
 * Lets the user edit gender, weight and height and saves them through the presenter. Weight can be
 * shown in kg or lb, and height in cm or in feet plus inches. showUser fills the form and stores
 * the user; until then, radio changes are ignored and collectUser returns null. Text watchers
 * check each field as it changes, keep weightValid and heightValid, and set the save image to
 * level 2 when both hold and to 1 otherwise. On save, collectUser writes the form back into that
 * same user, always with weight in kg and height in cm. That user goes to the presenter and is
 * posted on EventBus before the screen closes, and a received FinishEvent also closes the screen.
 */
package abs.workout.coach.exercise.losebellyfat.health;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.model.FitnessUser;
import abs.workout.coach.exercise.losebellyfat.health.contract.UserContract;
import abs.workout.coach.exercise.losebellyfat.health.presenter.UserPresenter;
import abs.workout.coach.exercise.losebellyfat.health.util.UnitConverter;
import abs.workout.coach.exercise.losebellyfat.health.widget.SimpleTextWatcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class BIMActivity extends CommMvpActivity implements UserContract.UserView,
    RadioGroup.OnCheckedChangeListener {
  @BindView(R.id.rg_weight) RadioGroup mGroupWeight;
  @BindView(R.id.rg_height) RadioGroup mGroupHeight;
  @BindView(R.id.rg_gender) RadioGroup mGroupGender;
  @BindView(R.id.rb_female) RadioButton mFemale;
  @BindView(R.id.rb_kg) RadioButton mKg;
  @BindView(R.id.rb_cm) RadioButton mCm;
  @BindView(R.id.ll_in) LinearLayout mLLInHeightGroup;
  @BindView(R.id.et_weight) EditText mWeight;
  @BindView(R.id.et_cm_height) EditText mCmHeight;
  @BindView(R.id.et_in_height_fit) EditText mInHeightFit;
  @BindView(R.id.et_in_height_in) EditText mInHeightIn;
  @BindView(R.id.iv_save) ImageView mSaveButton;
  @BindView(R.id.rb_in) RadioButton mIn;
  @BindView(R.id.rb_male) RadioButton mMale;
  @BindView(R.id.rb_lb) RadioButton mLb;
  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.tv_weight_error) TextView mWeightError;
  @BindView(R.id.tv_height_error) TextView mHeightError;
  /**
   * 0 is female and 1 is male, matching the radio buttons that showUser checks.
   */
  private int gender;
  /**
   * 0 is kg and 1 is lb; the weight field shows this unit, while the stored user always holds kg.
   */
  private int weightUnit;
  /**
   * 0 is cm and 1 is feet plus inches; this picks which height fields are shown and which are read
   * back.
   */
  private int heightUnit;
  /**
   * Set only by showUser; while it is null, onCheckedChanged does nothing and collectUser returns
   * null.
   */
  private FitnessUser user;
  /**
   * Both flags start false, so save stays blocked until the watchers have run on valid text.
   */
  private boolean weightValid;
  private boolean heightValid;

  @Override protected final int getLayoutId() {
    return R.layout.activity_bim;
  }

  /**
   * Each setText here runs any text watcher already added, so the validity flags and save level
   * follow the loaded values. Selecting the text lets new typing replace it.
   */
  @Override public final void showUser(FitnessUser user) {
    gender = user.getGender();
    mFemale.setChecked(gender == 0);
    mMale.setChecked(gender == 1);
    weightUnit = user.getWeightUnit();
    mKg.setChecked(user.getWeightUnit() == 0);
    mLb.setChecked(user.getWeightUnit() == 1);

    if (!TextUtils.isEmpty(user.getWeight())) {
      float weight = Float.parseFloat(user.getWeight());
      mWeight.setText(user.getWeightUnit() == 0 ? user.getWeight()
          : String.valueOf(UnitConverter.kgToLb(weight)));
      mWeight.selectAll();
    }

    heightUnit = user.getHeightUnit();
    if (heightUnit == 0) {
      mCm.setChecked(true);
      mCmHeight.setVisibility(View.VISIBLE);
      mLLInHeightGroup.setVisibility(View.GONE);

      if (!TextUtils.isEmpty(user.getHeight())) {
        mCmHeight.setText(String.valueOf(user.getHeight()));
        mCmHeight.selectAll();
      }
    } else {
      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);

      // Height is stored in cm, so it is rounded to 0.1 in and split into whole feet and the
      // remaining inches. For example, 66.93 in gives 66.9, so 5 ft 6.9 in; 71.97 in gives 6 ft
      // 0.0 in, not the 12.0 in that the inch watcher rejects.
      if (!TextUtils.isEmpty(user.getHeight())) {
        float inches = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(user.getHeight())))
            .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        int feet = (int) (inches / 12);
        mInHeightFit.setText(String.valueOf(feet));
        // Both parts are marked valid before the inch text is set, so the inch watcher, which
        // rejects inches while the feet tag is false, accepts it.
        mInHeightFit.setTag(true);
        mInHeightFit.selectAll();
        double tempIn = new BigDecimal(inches % 12).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mInHeightIn.setText(String.valueOf(tempIn));
        mInHeightIn.selectAll();
        mInHeightIn.setTag(true);
      }

      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      mIn.setChecked(true);
    }

    // The user is stored last so that the setChecked calls above, which run onCheckedChanged,
    // return early instead of converting the weight text or rewriting the height fields.
    this.user = user;
  }

  /**
   * Handles clicks on both the back arrow and the save image; the binding class routes both ids
   * here.
   */
  @OnClick({ R.id.iv_arrow, R.id.iv_save }) void back(View view) {
    switch (view.getId()) {
      case R.id.iv_arrow:
        finish();
        break;
      case R.id.iv_save:
        // Each collectUser call writes the current fields into the stored user and returns that
        // same object, so the user is updated even when this check fails. The check passes only
        // once a user is stored and both validity flags are true.
        if (hasRequiredFields(collectUser()) && weightValid && heightValid) {
          FitnessUser fitnessUser = collectUser();
          ((UserContract.UserPresenterApi) mPresenter).onUserChanged(fitnessUser);
          EventBus.post(fitnessUser);
          finish();
        }
        break;
    }
  }

  @Override protected final void initView() {
    // The tags on the feet and inch fields hold whether each part is currently valid.
    mInHeightFit.setTag(false);
    mInHeightIn.setTag(true);
    mGroupGender.setOnCheckedChangeListener(this);
    mGroupHeight.setOnCheckedChangeListener(this);
    mGroupWeight.setOnCheckedChangeListener(this);
    // Empty text or a lone "." counts as an error. weightValid is read back from the error text,
    // so any shown message means invalid. For example, 19.5 with kg checked shows the error and
    // sets level 1.
    mWeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public final void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          float weight = Float.parseFloat(s.toString());
          // The range follows the checked radio, not weightUnit; on a unit switch the radio is
          // already checked when setText reruns this watcher on the converted value.
          if (mGroupWeight.getCheckedRadioButtonId() == R.id.rb_kg) {
            if (weight < 20 || weight > 365) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          } else {
            // These are the kg bounds in pounds as kgToLb gives them (four significant digits):
            // 20 kg is 44.09 lb and 365 kg is 804.7 lb.
            if (weight < 44.09 || weight > 804.7f) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          }
        } else {
          mWeightError.setText(R.string.heath_data_data_error);
        }
        weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    // Accepts 50 to 300 cm. For example, 170 clears the error and, with a valid weight, sets level
    // 2.
    mCmHeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public final void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          float height = Float.parseFloat(s.toString());
          if (height < 50 || height > 300) {
            mHeightError.setText(R.string.heath_data_data_error);
          } else {
            mHeightError.setText(null);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
        }
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString());
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    // Accepts 1 to 9 feet. The inch watcher rejects any inches while feet are invalid, so when the
    // inch tag is false the inch text is checked again here. For example, typing 6 inches first
    // leaves the inch tag false; typing 5 feet then passes 6 and sets both tags true.
    mInHeightFit.addTextChangedListener(new SimpleTextWatcher() {

      @Override public final void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          String ft = s.toString();
          float fl = Float.parseFloat(ft);
          if (!(fl >= 1 && fl <= 9)) {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightFit.setTag(false);
            heightValid = false;
          } else {
            if ((boolean) mInHeightIn.getTag()) {
              mHeightError.setText(null);
              heightValid = true;
            } else {
              String in = mInHeightIn.getText().toString();
              if (!TextUtils.isEmpty(in) && !TextUtils.equals(in, ".")) {
                float fl2 = Float.parseFloat(in);
                if (fl2 < 0 || fl2 >= 12) {
                  mHeightError.setText(R.string.heath_data_data_error);
                  mInHeightIn.setTag(false);
                  heightValid = false;
                } else {
                  // Text with more than one decimal place, as countDecimalPlaces counts it, is
                  // rejected here, as it is in the inch watcher.
                  if (UnitConverter.countDecimalPlaces(in) > 1) {
                    mHeightError.setText(R.string.heath_data_data_error);
                    mInHeightIn.setTag(false);
                    heightValid = false;
                  } else {
                    mHeightError.setText(null);
                    mInHeightIn.setTag(true);
                    heightValid = true;
                  }
                }
              } else {
                // An empty inch part is taken as 0 inches, so a valid feet value alone makes the
                // height valid.
                mHeightError.setText(null);
                mInHeightIn.setTag(true);
                heightValid = true;
              }
            }
            mInHeightFit.setTag(true);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
          mInHeightFit.setTag(false);
          heightValid = false;
        }
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });
    // Accepts from 0 up to, but not including, 12 inches with at most one decimal place, and only
    // while the feet tag is true. Empty inches are valid when feet are. For example, with 5 feet,
    // 11.95 fails the decimal test and 11.9 passes.
    mInHeightIn.addTextChangedListener(new SimpleTextWatcher() {
      @Override public final void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
          if ((boolean) mInHeightFit.getTag()) {
            float fl = Float.parseFloat(s.toString());
            if (fl < 0 || fl >= 12) {
              mHeightError.setText(R.string.heath_data_data_error);
              mInHeightIn.setTag(false);
            } else {
              if (UnitConverter.countDecimalPlaces(s.toString()) > 1) {
                mHeightError.setText(R.string.heath_data_data_error);
                mInHeightIn.setTag(false);
              } else {
                mHeightError.setText(null);
                mInHeightIn.setTag(true);
              }
            }
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        } else {
          if ((boolean) mInHeightFit.getTag()) {
            mHeightError.setText(null);
            mInHeightIn.setTag(true);
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        }
        // Unlike the cm watcher, this also requires both tags, so an invalid feet part still
        // blocks save after the error text is cleared.
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString())
            && (boolean) mInHeightFit.getTag() && (boolean) mInHeightIn.getTag();
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });
    mTitle.setText(R.string.health_date_text);
    setStatusBarColor(FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);
  }

  @Override public final Context getContext() {
    return this;
  }

  @Override protected final MvpContract.MvpPresenter createPresenter() {
    return new UserPresenter();
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Covers all three radio groups by the checked button's id.
    if (user == null) return;
    switch (checkedId) {
      case R.id.rb_male:
        gender = 1;
        // The gender switch sets the save level by the same test as save.
        mSaveButton.setImageLevel(!hasRequiredFields(collectUser()) || !weightValid || !heightValid ? 1 : 2);
        break;
      case R.id.rb_female:
        gender = 0;
        mSaveButton.setImageLevel(!hasRequiredFields(collectUser()) || !weightValid || !heightValid ? 1 : 2);
        break;
      case R.id.rb_cm:
        heightUnit = 0;
        updateHeightFields(heightUnit);
        break;
      case R.id.rb_in:
        heightUnit = 1;
        updateHeightFields(heightUnit);
        break;
      // Converts the shown kg value to lb; setText reruns the weight watcher, which now checks
      // against 44.09 to 804.7. An empty or "." field is cleared instead of parsed.
      case R.id.rb_lb: {
        weightUnit = 1;
        String name = mWeight.getText().toString();
        if (isEmpty(name)) {
          mWeight.setText(null);
        } else {
          float bs = UnitConverter.kgToLb(Float.parseFloat(name));
          mWeight.setText(String.valueOf(bs));
        }
        mWeight.setHint(R.string.weight_hint_lb);
        break;
      }
      // Converts the shown lb value back to kg with lbToKg; the watcher then checks 20 to 365.
      case R.id.rb_kg: {
        weightUnit = 0;
        String name = mWeight.getText().toString();
        if (isEmpty(name)) {
          mWeight.setText(null);
        } else {
          float kg = UnitConverter.lbToKg(Float.parseFloat(name));
          mWeight.setText(String.valueOf(kg));
        }
        mWeight.setHint(R.string.weight_hint_kg);
        break;
      }
    }
  }

  /**
   * When the height radio changes, converts the height shown in one unit into the other unit's
   * fields. Going to feet and inches, it rounds and splits as showUser does; going back to cm, it
   * converts feet × 12 plus inches with inchToCm, taking an empty part as 0. For example, 5 ft 6.9
   * in gives 66.9 in. Each setText reruns the matching watcher.
   */
  private void updateHeightFields(int unit) {
    mCmHeight.setVisibility(unit == 0 ? View.VISIBLE : View.GONE);
    if (unit == 1) {
      String result = mCmHeight.getText().toString();
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      if (isEmpty(result)) {
        mInHeightFit.setText(null);
        mInHeightIn.setText(null);
      } else {
        float inches = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(result)))
            .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        int feet = (int) (inches / 12);
        mInHeightFit.setText(String.valueOf(feet));
        double tempIn = new BigDecimal(inches % 12).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mInHeightIn.setText(String.valueOf(tempIn));
      }
    } else {
      mLLInHeightGroup.setVisibility(View.GONE);
      String il = mInHeightIn.getText().toString();
      String fl = mInHeightFit.getText().toString();
      float sum =
          (isEmpty(il) ? 0 : Float.parseFloat(il)) + (isEmpty(fl) ? 0 : Float.parseFloat(fl) * 12);
      sum = UnitConverter.inchToCm(sum);
      mCmHeight.setText(String.valueOf(sum));
    }
  }

  /**
   * Weight and height are saved in kg and cm whatever unit is shown, and empty fields are saved as
   * 0. For example, 5 feet with an empty inch field gives 60 inches before inchToCm.
   */
  private FitnessUser collectUser() {
    if (user == null) {
      return null;
    }
    user.setHeightUnit(heightUnit);
    if (heightUnit == 0) {
      String result = mCmHeight.getText().toString();
      float height = isEmpty(result) ? 0 : Float.valueOf(result);
      user.setHeight(String.valueOf(height));
    } else {
      String il = mInHeightIn.getText().toString();
      String fl = mInHeightFit.getText().toString();
      float sum = (isEmpty(fl) ? 0 : Float.valueOf(fl) * 12) + (isEmpty(il) ? 0 : Float.valueOf(il));
      sum = UnitConverter.inchToCm(sum);
      user.setHeight(String.valueOf(sum));
    }
    user.setWeightUnit(weightUnit);
    if (weightUnit == 0) {
      String weight = mWeight.getText().toString();
      float k = isEmpty(weight) ? 0 : Float.valueOf(weight);
      user.setWeight(String.valueOf(k));
    } else {
      String weight = mWeight.getText().toString();
      float k = isEmpty(weight) ? 0 : Float.valueOf(weight);
      weight = String.valueOf(UnitConverter.lbToKg(k));
      user.setWeight(weight);
    }
    user.setGender(gender);
    return user;
  }

  /**
   * Empty, or a lone "." (which the watchers treat as empty): both are read as 0, not parsed.
   */
  private static boolean isEmpty(String text) {
    return TextUtils.isEmpty(text) || TextUtils.equals(text, ".");
  }

  /**
   * For a user returned by collectUser, weight and height are always written from floats, so this
   * passes whenever a user has been stored.
   */
  private static boolean hasRequiredFields(FitnessUser user) {
    return user != null && !TextUtils.isEmpty(user.getWeight()) && !TextUtils.isEmpty(user.getHeight());
  }

  /**
   * Otto calls this for each posted FinishEvent it delivers here, and the screen closes.
   */
  @Subscribe public void onFinishReceive(FinishEvent event) {
    finish();
  }
}
