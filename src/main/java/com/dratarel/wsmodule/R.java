package com.dratarel.wsmodule;

public final class R {
  public static final class raw {
    public static final int client_side_cache_config=0x7f0d0003;
    public static final int valuephone_exceptions=0x7f0d0016;
  }
  public static final class string {
    public static final int activation_url=0x7f0e001e;
    public static final int app_name=0x7f0e001f;
    public static final int change_data=0x7f0e0026;
    public static final int checkver_url_beta=0x7f0e0028;
    public static final int checkver_url_external_1_golive=0x7f0e0029;
    public static final int checkver_url_external_1_staging=0x7f0e002a;
    public static final int checkver_url_golive=0x7f0e002b;
    public static final int checkver_url_internal=0x7f0e002c;
    public static final int checkver_url_staging=0x7f0e002d;
    public static final int checkver_url_testing=0x7f0e002e;
    public static final int content_url=0x7f0e0052;
    public static final int dbname_dionwired=0x7f0e005b;
    public static final int dbname_edk=0x7f0e005c;
    public static final int dbname_game=0x7f0e005d;
    public static final int dbname_lidl=0x7f0e005e;
    public static final int dbname_marktkauf=0x7f0e005f;
    public static final int dbname_nto=0x7f0e0060;
    public static final int dbname_slm=0x7f0e0061;
    public static final int dbname_tsg=0x7f0e0062;
    public static final int dbversion_dionwired=0x7f0e0063;
    public static final int dbversion_edk=0x7f0e0064;
    public static final int dbversion_game=0x7f0e0065;
    public static final int dbversion_lidl=0x7f0e0066;
    public static final int dbversion_marktkauf=0x7f0e0067;
    public static final int dbversion_nto=0x7f0e0068;
    public static final int dbversion_slm=0x7f0e0069;
    public static final int dbversion_tsg=0x7f0e006a;
    public static final int enable_push_soapfault=0x7f0e006d;
    public static final int enable_push_usermessage=0x7f0e006e;
    public static final int faq_url_de=0x7f0e0076;
    public static final int faq_url_en=0x7f0e0077;
    public static final int faq_url_payment_de=0x7f0e0078;
    public static final int faq_url_payment_en=0x7f0e0079;
    public static final int forgot_password=0x7f0e007d;
    public static final int imprint_language=0x7f0e0085;
    public static final int missing_tags=0x7f0e00bd;
    public static final int newsletter_url=0x7f0e00c4;
    public static final int now_id_prefix=0x7f0e00c9;
    public static final int policy_de=0x7f0e00d2;
    public static final int policy_en=0x7f0e00d3;
    public static final int policy_language=0x7f0e00d4;
    public static final int policy_payment_concardis_de=0x7f0e00d5;
    public static final int policy_payment_concardis_en=0x7f0e00d6;
    public static final int policy_payment_dpz_de=0x7f0e00d7;
    public static final int policy_payment_dpz_en=0x7f0e00d8;
    public static final int policy_payment_paymorrow_de=0x7f0e00d9;
    public static final int policy_payment_paymorrow_en=0x7f0e00da;
    public static final int policy_payment_paypal_de=0x7f0e00db;
    public static final int policy_payment_paypal_en=0x7f0e00dc;
    public static final int terms_of_use_de=0x7f0e01c1;
    public static final int terms_of_use_en=0x7f0e01c2;
    public static final int terms_of_use_fr=0x7f0e01c3;
    public static final int terms_of_use_payment_concardis_de=0x7f0e01c4;
    public static final int terms_of_use_payment_concardis_en=0x7f0e01c5;
    public static final int terms_of_use_payment_dpz_de=0x7f0e01c6;
    public static final int terms_of_use_payment_dpz_en=0x7f0e01c7;
    public static final int terms_of_use_payment_paymorrow_de=0x7f0e01c8;
    public static final int terms_of_use_payment_paymorrow_en=0x7f0e01c9;
    public static final int terms_of_use_payment_paypal_de=0x7f0e01ca;
    public static final int terms_of_use_payment_paypal_en=0x7f0e01cb;
  }
}
