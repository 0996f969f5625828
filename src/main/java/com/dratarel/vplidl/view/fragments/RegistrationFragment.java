/*
 * Collects registration details (title, first and last name, email, password, phone, a promo or
 * VAT field and terms acceptance), checks them locally, and then hands them to a confirmation
 * screen. newInstance seeds the user, promo code, terms flag and earlier invalid inputs.
 * onViewCreated reads the selected region's Country from PreferenceSettings, restores those values
 * into the form, wires every listener and re-highlights carried errors. The Country decides the
 * phone prefill, whether the VAT field is validated and saved, and which privacy text is built.
 * The register click copies the form into user and runs collectInvalidInputs. It then either
 * highlights errors or pushes RegisterConfirmationFragment through the host that onAttach stored
 * and onDetach clears.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dratarel.modelmodule.enums.RegistrationField;
import com.dratarel.modelmodule.util.InputValidator;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts.OnDoneListener;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentRegisterBinding;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.RegistrationPresenter;
import com.dratarel.vplidl.view.activities.AccountActivity;
import com.dratarel.vplidl.view.customcomponents.HintHidingTextWatcher;
import com.dratarel.vplidl.view.customcomponents.SimpleTextWatcher;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.InvalidInput;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.Title;
import com.dratarel.wsmodule.models.User;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class RegistrationFragment extends BaseFragment implements View.OnClickListener, RegistrationPresenter.RegistrationView, SheetItemListener {
	public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.o";
	/**
	 * Null until onCreateView; onViewCreated, onClick and every helper dereference it.
	 */
	private FragmentRegisterBinding binding;
	private RegistrationPresenter presenter;
	private RegistrationHost host;
	private PreferenceSettings sessionManager;
	/**
	 * Written only by the title radio-group listener; copied into user when Register is pressed.
	 */
	private Title title;
	private User user;
	private InvalidInputs invalidInputs;
	/**
	 * Kept on the fragment so onViewCreated can reapply the current visibility when the view is
	 * rebuilt.
	 */
	private boolean passwordVisible = false;
	/**
	 * Filled from helperEditText on Register; validated and stored as the VAT number only when the
	 * country's primary option is enabled.
	 */
	private String promoCode;
	private Country country;
	/**
	 * Flipped by the privacy button's own click listener and passed to validation and to the
	 * confirmation screen.
	 */
	private boolean termsAccepted = false;

	/**
	 * Each argument may be null or false. onViewCreated creates an empty User for a null user and
	 * skips restoring a null promo code or null invalid inputs.
	 */
	public static RegistrationFragment newInstance(final User user, final String promoCode, final boolean termsAccepted, final InvalidInputs invalidInputs) {
		final RegistrationFragment fragment = new RegistrationFragment();
		fragment.setUser(user);
		fragment.setPromoCode(promoCode);
		fragment.setTermsAccepted(termsAccepted);
		fragment.setInvalidInputs(invalidInputs);
		return fragment;
	}

	@Override
	public void onEnterForeground() {
		if (null != host) {
			// Runs only while attached, because host is null outside onAttach to onDetach.
			host.pushFragment(LoginFragment.newInstance(), LoginFragment.FRAGMENT_TAG);
		}
	}

	public void setUser(final User user) {
		this.user = user;
	}

	public void setTermsAccepted(final boolean termsAccepted) {
		this.termsAccepted = termsAccepted;
	}

	public void setInvalidInputs(final InvalidInputs invalidInputs) {
		this.invalidInputs = invalidInputs;
	}

	public void setPromoCode(final String promoCode) {
		this.promoCode = promoCode;
	}

	@Override
	public void showInvalidInputs(final InvalidInputs Dictionary) {
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// Throws ClassCastException unless the attaching activity implements RegistrationHost.
		host = (RegistrationHost) context;
		getBaseActivity().setBackHandler(this);
	}

	@Override
	public void onClick(final View view) {
		// Five controls share this listener, and the clicked view's id selects the branch.
		switch (view.getId()) {
			case R.id.register_button:
				if (user == null) {
					user = new User();
				}
				// Dropped before collectInvalidInputs builds a fresh list from the current form.
				invalidInputs = null;
				// Taken untrimmed, like the password and phone number; only names and email are
				// trimmed.
				promoCode = binding.helperEditText.getText().toString();
				// Hides every error label first, so only errors from this attempt end up visible.
				hideErrors();
				user.setTitle(title);
				user.setFirstName(binding.firstnameEditText.getText().toString().trim());
				user.setLastName(binding.lastnameEditText.getText().toString().trim());
				user.setEmail(binding.emailEditText.getText().toString().trim());
				user.setPassword(binding.passwordEditText.getText().toString());
				user.setPhoneNumber(binding.phoneEditText.getText().toString());
				collectInvalidInputs();
				// A single entry blocks navigation. With no errors but no host, nothing happens.
				if (invalidInputs != null && invalidInputs.size() > 0) {
					highlightInvalidInputs(invalidInputs);
				} else if (host != null) {
					// Uses the same country check that decides whether collectInvalidInputs
					// validated the promo code, so only a validated value is saved as the VAT
					// number.
					if (country.isPrimaryOptionEnabled()) {
						sessionManager.setVatNumber(promoCode);
					}
					host.pushFragment(RegisterConfirmationFragment.newInstance(user, promoCode, termsAccepted), RegisterConfirmationFragment.FRAGMENT_TAG);
				}
				break;
			case R.id.registration_phone_info:
				// The country's registration phone string is inserted into the info_phone_text
				// template.
				DialogHelper.showSingleButtonDialog(getContext(),
						getString(R.string.information),
						String.format(getString(R.string.info_phone_text), getString(country.getRegistrationPhoneRes())),
						getString(R.string.okay),
						true,
						(OnDoneListener) null);
				break;
			case R.id.registration_email_info:
				// The span below starts at text.length() - 20, so this resource must be at least
				// 20 characters long or setSpan throws. For a 50-character text the coloured range
				// is 30 to 50.
				final String text = getString(R.string.info_mail_text);
				final SpannableString spannableText = new SpannableString(text);
				final SpannableStringBuilder emailInfoText = new SpannableStringBuilder(spannableText);
				// Colours the last 20 characters of the info text like a link
				emailInfoText.setSpan(new ClickableSpan() {
					@Override
					public void onClick(final View view) {
					}

					@Override
					public void updateDrawState(final TextPaint ds) {
						ds.setUnderlineText(false);
						ds.setColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
					}
				}, text.length() - 20, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				DialogHelper.showMessageDialog(getContext(),
						getString(R.string.information),
						emailInfoText,
						getString(R.string.okay),
						true,
						null);
				break;
			case R.id.registration_show_password:
				togglePasswordVisibility();
				break;
			case R.id.registration_password_info:
				if (null != host) {
					// Uses the host's replaceFragment, whereas the other navigation in this class
					// uses pushFragment.
					host.replaceFragment(PasswordInfoFragment.newInstance(), PasswordInfoFragment.FRAGMENT_TAG);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void showRegistrationSent(final String message) {
	}

	@Override
	public void showCheckResult(final String title, final String message) {
		// The presenter's result is shown only while attached; otherwise it is dropped.
		if (null != host) {
			host.showDialog(title, message);
		}
	}

	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
		// Both casts require the hosting activity to be an AccountActivity.
		setupTitleToolbar((AccountActivity) getActivity(), ((AccountActivity) getActivity()).getToolbar(), getString(R.string.registration_title));
		return binding.getRoot();
	}

	@Override
	public void onDetach() {
		// The back handler is released before super.onDetach, and host is nulled afterwards so
		// later presenter callbacks and onEnterForeground do nothing.
		getBaseActivity().clearBackHandler();
		super.onDetach();
		host = null;
	}

	private void hideErrors() {
		binding.titleError.setVisibility(View.GONE);
		binding.firstnameError.setVisibility(View.GONE);
		binding.lastnameError.setVisibility(View.GONE);
		binding.phoneError.setVisibility(View.GONE);
		binding.emailError.setVisibility(View.GONE);
		binding.passwordError.setVisibility(View.GONE);
		binding.privacyError.setVisibility(View.GONE);
		// helperTextOne is the error label for the VAT or promo field.
		binding.helperTextOne.setVisibility(View.GONE);
	}

	/**
	 * Matches each item's key against the RegistrationField names by string; keys that match no
	 * field are ignored. For the name, phone, email and password fields, an EMPTY type picks the
	 * missing message and any other type picks the generic message. The field's background is then
	 * tinted red. If the same key appears twice, the later item's message wins.
	 */
	private void highlightInvalidInputs(final InvalidInputs inputs) {
		for (final InvalidInput item : inputs) {
			if (item.getKey().equals(RegistrationField.TITLE.toString())) {
				binding.titleError.setVisibility(View.VISIBLE);
				binding.titleError.setText(getString(R.string.registration_missing_title));
			} else if (item.getKey().equals(RegistrationField.FIRST_NAME.toString())) {
				binding.firstnameError.setVisibility(View.VISIBLE);
				switch (item.getType()) {
					case EMPTY:
						binding.firstnameError.setText(getString(R.string.registration_missing_firstname));
						break;
					default:
						binding.firstnameError.setText(getString(R.string.registration_missing_firstname_x));
						break;
				}
				// SRC_IN replaces the underline drawable's colour with red; the password watcher
				// later resets its field to colorAccent.
				binding.firstnameEditText.getBackground().setColorFilter(
						ContextCompat.getColor(getContext(), R.color.vp_red), PorterDuff.Mode.SRC_IN);
			} else if (item.getKey().equals(RegistrationField.LAST_NAME.toString())) {
				binding.lastnameError.setVisibility(View.VISIBLE);
				switch (item.getType()) {
					case EMPTY:
						binding.lastnameError.setText(getString(R.string.registration_missing_lastname));
						break;
					default:
						binding.lastnameError.setText(getString(R.string.registration_missing_lastname_x));
						break;
				}
				binding.lastnameEditText.getBackground().setColorFilter(
						ContextCompat.getColor(getContext(), R.color.vp_red), PorterDuff.Mode.SRC_IN);
			} else if (item.getKey().equals(RegistrationField.TELEPHONE.toString())) {
				binding.phoneError.setVisibility(View.VISIBLE);
				switch (item.getType()) {
					case EMPTY:
						binding.phoneError.setText(getString(R.string.registration_missing_phone));
						break;
					default:
						binding.phoneError.setText(getString(R.string.registration_missing_phone_x));
						break;
				}
				binding.phoneEditText.getBackground().setColorFilter(
						ContextCompat.getColor(getContext(), R.color.vp_red), PorterDuff.Mode.SRC_IN);
			} else if (item.getKey().equals(RegistrationField.EMAIL.toString())) {
				binding.emailError.setVisibility(View.VISIBLE);
				switch (item.getType()) {
					case EMPTY:
						binding.emailError.setText(getString(R.string.registration_missing_mail));
						break;
					// Only email has a third message, for an address that is already in use.
					case NONUNIQUE:
						binding.emailError.setText(getString(R.string.registration_missing_mail_nonuniqe));
						break;
					default:
						binding.emailError.setText(getString(R.string.registration_missing_mail_x));
						break;
				}
				binding.emailEditText.getBackground().setColorFilter(
						ContextCompat.getColor(getContext(), R.color.vp_red), PorterDuff.Mode.SRC_IN);
			} else if (item.getKey().equals(RegistrationField.PASSWORD.toString())) {
				binding.passwordError.setVisibility(View.VISIBLE);
				switch (item.getType()) {
					case EMPTY:
						binding.passwordError.setText(getString(R.string.registration_missing_password));
						break;
					default:
						binding.passwordError.setText(getString(R.string.registration_missing_password_x));
						break;
				}
				binding.passwordEditText.getBackground().setColorFilter(
						ContextCompat.getColor(getContext(), R.color.vp_red), PorterDuff.Mode.SRC_IN);
			} else if (item.getKey().equals(RegistrationField.PRIVACY_TERMS.toString())) {
				// Privacy and VAT errors only toggle visibility and keep the text from the layout.
				binding.privacyError.setVisibility(View.VISIBLE);
			} else if (item.getKey().equals(RegistrationField.VAT_NUMBER.toString())) {
				binding.helperTextOne.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		// Order matters here: the presenter must exist before the clickable spans can be tapped,
		// and country must be read before anything that depends on it.
		super.onViewCreated(view, savedInstanceState);

		presenter = new RegistrationPresenter(getContext());
		presenter.setView(this);

		// Logs that registration started, with the device's carrier name as extra data.
		presenter.logEvent(UsageEventType.USER_REGISTRATION_STARTED, null, SystemUtils.getCarrierName(getContext()));

		sessionManager = PreferenceSettings.getInstance(getContext());
		// The stored region code selects the Country, which is also bound to the layout as its
		// list item.
		country = Country.fromCode(sessionManager.getSelectedRegion());
		binding.setListItem(country);

		// Choosing a title hides its error. Ids other than the two known buttons leave title
		// unchanged.
		binding.titleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
				binding.titleError.setVisibility(View.GONE);
				switch (i) {
					case R.id.herr_radio_button:
						title = Title.MAN;
						break;
					case R.id.frau_radio_button:
						title = Title.WOMAN;
						break;
					default:
						break;
				}
			}
		});
		binding.registerButton.setOnClickListener(this);
		binding.registrationPhoneInfo.setOnClickListener(this);
		binding.registrationEmailInfo.setOnClickListener(this);
		binding.registrationShowPassword.setOnClickListener(this);
		binding.registrationPasswordInfo.setOnClickListener(this);

		// A lone RadioButton only turns on when tapped. The flag is flipped here and pushed back
		// to the button so a second tap can uncheck it.
		binding.privacyRadioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				termsAccepted = !termsAccepted;
				binding.privacyRadioButton.setChecked(termsAccepted);
				binding.privacyError.setVisibility(View.GONE);
			}
		});
		// Prefilled before the "+" watcher is attached, so this text is not checked by it.
		binding.phoneEditText.setText(country.getRegistrationPhoneRes());
		// Keeps the phone number starting with "+"
		binding.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(final Editable editable) {
				// Deleting the leading "+" resets the whole field to "+", for example "+4912"
				// edited to "4912" becomes "+". The nested setText passes the check, so the
				// watcher does not recurse further, and the cursor is moved to the end.
				if (!editable.toString().startsWith("+")) {
					binding.phoneEditText.setText("+");
					Selection.setSelection(binding.phoneEditText.getText(), binding.phoneEditText.getText().length());
				}
			}
		});
		binding.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(final Editable arg0) {
				// Any non-empty password clears the error label and the red tint before it is
				// rated.
				if (StringUtils.hasText(arg0.toString())) {
					binding.passwordError.setVisibility(View.GONE);
					binding.passwordEditText.getBackground().setColorFilter(
							ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
					// The first name is part of the rating, but this watcher fires only on
					// password edits, so changing the first name alone does not re-rate the
					// password.
					InputValidator.validatePasswordStrength(binding.firstnameEditText.getText().toString().trim(), arg0.toString(), new InputValidator.PasswordStrengthCallback() {
						@Override
						public void onNoMixedClasses() {
							binding.passwordStrength.setBackgroundResource(R.drawable.password_invalid);
							binding.passwordStrength.setText(getString(R.string.registration_password_strength_invalide));
							binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_white));
							// Padding is set again after every background change because
							// setBackgroundResource applies the drawable's own padding. Each
							// branch repeats this so the label keeps the same insets.
							binding.passwordStrength.setPadding(
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu),
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu));
						}

						@Override
						public void onTooShort() {
							binding.passwordStrength.setBackgroundResource(R.drawable.password_short);
							binding.passwordStrength.setText(getString(R.string.registration_password_strength_short));
							binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_white));
							binding.passwordStrength.setPadding(
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu),
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu));
						}

						@Override
						public void onWeak() {
							binding.passwordStrength.setBackgroundResource(R.drawable.password_low);
							binding.passwordStrength.setText(getString(R.string.registration_password_strength_low));
							binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_white));
							binding.passwordStrength.setPadding(
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu),
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu));
						}

						@Override
						public void onModerate() {
							binding.passwordStrength.setBackgroundResource(R.drawable.password_medium);
							binding.passwordStrength.setText(getString(R.string.registration_password_strength_medium));
							// The moderate and strong states use black text, while the invalid,
							// short and weak states use white.
							binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_black));
							binding.passwordStrength.setPadding(
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu),
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu));
						}

						@Override
						public void onStrong() {
							binding.passwordStrength.setBackgroundResource(R.drawable.password_strong);
							binding.passwordStrength.setText(getString(R.string.registration_password_strength_strong));
							binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_black));
							binding.passwordStrength.setPadding(
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu),
									getResources().getDimensionPixelSize(R.dimen.dhalfu),
									getResources().getDimensionPixelSize(R.dimen.dquartu));
						}
					});
				} else {
					// An empty password shows the neutral strength label in light grey.
					binding.passwordStrength.setBackgroundResource(R.drawable.password_password);
					binding.passwordStrength.setText(getString(R.string.registration_password_strength));
					binding.passwordStrength.setTextColor(ContextCompat.getColor(getContext(), R.color.vp_grey_light));
					binding.passwordStrength.setPadding(
							getResources().getDimensionPixelSize(R.dimen.dhalfu),
							getResources().getDimensionPixelSize(R.dimen.dquartu),
							getResources().getDimensionPixelSize(R.dimen.dhalfu),
							getResources().getDimensionPixelSize(R.dimen.dquartu));
				}
			}
		});
		binding.firstnameEditText.addTextChangedListener(new HintHidingTextWatcher(binding.firstnameError, binding.firstnameEditText));
		binding.lastnameEditText.addTextChangedListener(new HintHidingTextWatcher(binding.lastnameError, binding.lastnameEditText));
		binding.emailEditText.addTextChangedListener(new HintHidingTextWatcher(binding.emailError, binding.emailEditText));
		binding.phoneEditText.addTextChangedListener(new HintHidingTextWatcher(binding.phoneError, binding.phoneEditText));

		// Reapplies the saved visibility, which outlives the view, whenever the view is recreated.
		if (passwordVisible) {
			binding.registrationShowPassword.setImageResource(R.drawable.ic_hide_password);
			binding.passwordEditText.setTransformationMethod(null);
		} else {
			binding.registrationShowPassword.setImageResource(R.drawable.ic_show_password);
			binding.passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
		}
		binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length());
		if (user != null) {
			if (user.getTitle() == Title.MAN) {
				// RadioGroup.check notifies the listener set above, so restoring the button also
				// fills the title field.
				binding.titleRadioGroup.check(R.id.herr_radio_button);
			} else if (user.getTitle() == Title.WOMAN) {
				binding.titleRadioGroup.check(R.id.frau_radio_button);
			}
			if (user.getFirstName() != null) {
				binding.firstnameEditText.setText(user.getFirstName());
			}
			if (user.getLastName() != null) {
				binding.lastnameEditText.setText(user.getLastName());
			}
			if (user.getEmail() != null) {
				binding.emailEditText.setText(user.getEmail());
			}
			if (user.getPassword() != null) {
				binding.passwordEditText.setText(user.getPassword());
			}
			// When no phone number was stored, the country prefill from above stays.
			if (user.getPhoneNumber() != null) {
				binding.phoneEditText.setText(user.getPhoneNumber());
			}
		} else {
			// Guarantees user is non-null from here on, before any Register click.
			user = new User();
		}
		// Runs after the fields are restored, because the password watcher hides the password
		// error whenever the text is non-empty. Highlighting earlier would be undone by the
		// restore.
		if (invalidInputs != null && invalidInputs.size() > 0) {
			highlightInvalidInputs(invalidInputs);
		}
		if (promoCode != null) {
			binding.helperEditText.setText(promoCode);
		}
		binding.privacyRadioButton.setChecked(termsAccepted);
		final SpannableStringBuilder text;
		// France gets a text with two links (imprint and privacy). Other countries get a
		// three-part text with a single privacy link.
		if (country == Country.FRANCE) {
			text = buildPrivacyText(getString(R.string.registration_condition_text),
					getString(R.string.registration_terms_conditions_title),
					getString(R.string.registration_password_data_secure_2));
		} else {
			text = buildSecureText(getString(R.string.registration_password_data_secure_1),
					getString(R.string.registration_password_data_secure_2),
					getString(R.string.registration_password_data_secure_3));
		}
		binding.privacyText.setText(text);
		// ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
		binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * The template must contain both parts as format arguments. indexOf finds each part's first
	 * occurrence, and a part that is not found gives -1, which makes setSpan throw. For "Accept %s
	 * and %s" with "Terms" and "Privacy", the imprint span covers 7 to 12 and the privacy span
	 * covers 17 to 24.
	 */
	private SpannableStringBuilder buildPrivacyText(final String text, final String part1, final String part2) {
		final String finalString = String.format(text, part1, part2);
		final SpannableStringBuilder text1 = new SpannableStringBuilder(finalString);
		int start = finalString.indexOf(part1);
		text1.setSpan(createImprintSpan(), start, start + part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = finalString.indexOf(part2);
		text1.setSpan(createPrivacySpan(), start, start + part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text1;
	}

	@NonNull
	private ClickableSpan createPrivacySpan() {
		return new ClickableSpan() {
			@Override
			public void onClick(final View v) {
				presenter.checkEmailAvailable(getString(R.string.registration_privacy_title));
			}

			@Override
			public void updateDrawState(final TextPaint ds) {
				ds.setUnderlineText(false);
				ds.setColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
			}
		};
	}

	@NonNull
	private ClickableSpan createImprintSpan() {
		return new ClickableSpan() {
			@Override
			public void onClick(final View v) {
				presenter.checkAccountAvailable(getString(R.string.settings_imprint));
			}

			@Override
			public void updateDrawState(final TextPaint ds) {
				ds.setUnderlineText(false);
				ds.setColor(ContextCompat.getColor(getContext(), R.color.vp_blue_light));
			}
		};
	}

	/**
	 * A null transformation shows plain text, and PasswordTransformationMethod masks it. In both
	 * branches the cursor is put back at the end after the change.
	 */
	private void togglePasswordVisibility() {
		if (!passwordVisible) {
			binding.registrationShowPassword.setImageResource(R.drawable.ic_hide_password);
			binding.passwordEditText.setTransformationMethod(null);
			binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length());
			passwordVisible = true;
		} else {
			binding.registrationShowPassword.setImageResource(R.drawable.ic_show_password);
			binding.passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
			binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length());
			passwordVisible = false;
		}
	}

	/**
	 * Joins the three parts with single spaces and links only the middle one. For "A", "BC" and
	 * "D", the text is "A BC D" and the span covers 2 to 4.
	 */
	private SpannableStringBuilder buildSecureText(final String text1, final String text2, final String text3) {
		final SpannableString str = new SpannableString(text1 + " " + text2 + " " + text3);
		final SpannableStringBuilder text = new SpannableStringBuilder(str);
		text.setSpan(createPrivacySpan(), text1.length() + 1, text1.length() + 1 + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * Replaces invalidInputs with a fresh list built from user, termsAccepted and promoCode.
	 * Validator results are appended in field order, and that order is the order
	 * highlightInvalidInputs applies them. The VAT check is added only when the country's primary
	 * option is enabled.
	 */
	private void collectInvalidInputs() {
		invalidInputs = new InvalidInputs();
		invalidInputs.addAll(InputValidator.validateTitle(user.getTitle()));
		invalidInputs.addAll(InputValidator.validateFirstName(user.getFirstName()));
		invalidInputs.addAll(InputValidator.validateLastName(user.getLastName()));
		invalidInputs.addAll(InputValidator.validateEmail(user.getEmail()));
		invalidInputs.addAll(InputValidator.validatePassword(user.getPassword()));
		invalidInputs.addAll(InputValidator.validatePrivacyTerms(termsAccepted));
		invalidInputs.addAll(InputValidator.validatePhoneNumber(user.getPhoneNumber()));
		if (country.isPrimaryOptionEnabled()) {
			invalidInputs.addAll(InputValidator.validateVatNumber(promoCode));
		}
	}

	/**
	 * Activities that attach this fragment must implement this interface, or onAttach fails on the
	 * cast.
	 */
	public interface RegistrationHost extends FragmentNavigationHost {
	}
}
