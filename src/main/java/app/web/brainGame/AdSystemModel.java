/*
 * Holds one set of advertising settings as plain values: three provider strings, identifiers for
 * each provider's ad units, three integer priorities, an ad frequency and a coin count. Every
 * field is public and also has a getter and setter that read or write it directly with no checks,
 * so any value, including null or a negative number, is stored as given. The class only carries
 * these values and decides nothing about how they are used.
 */
package app.web.brainGame;

public class AdSystemModel {
    public String admob;
    public String facebook;
    public String leadbolt;
    public String admob_banner;
    public String admob_inter;
    public String admob_reward;
    public String facebook_banner;
    public String facebook_inter;
    public String leadbolt_api;
    /**
     * Priorities are stored as raw ints with no ordering, range or uniqueness enforced here, so
     * two providers may hold the same value.
     */
    public int admobprio;
    public int facebookprio;
    public int leadboltprio;
    /**
     * Zero or negative frequency and coin values are accepted as they are.
     */
    public int ad_frequency;
    public int coins;

    /**
     * Leaves every String field null and every int field zero until setters or direct field writes
     * fill them.
     */
    AdSystemModel() {

    }

    /**
     * Arguments are assigned strictly in declaration order. Nine adjacent parameters are Strings
     * and five are ints, so swapping two of the same type still compiles, and callers must match
     * this order exactly.
     */
    AdSystemModel(String admob, String facebook, String leadbolt,
                  String admob_banner, String admob_inter, String admob_reward,
                  String facebook_banner, String facebook_inter, String leadbolt_api,
                  int admobprio, int facebookprio, int leadboltprio,
                  int ad_frequency, int coins) {
        this.admob = admob;
        this.facebook = facebook;
        this.leadbolt = leadbolt;
        this.admob_banner = admob_banner;
        this.admob_inter = admob_inter;
        this.admob_reward = admob_reward;
        this.facebook_banner = facebook_banner;
        this.facebook_inter = facebook_inter;
        this.leadbolt_api = leadbolt_api;
        this.admobprio = admobprio;
        this.facebookprio = facebookprio;
        this.leadboltprio = leadboltprio;
        this.ad_frequency = ad_frequency;
        this.coins = coins;
    }


    /**
     * Each getter and setter below maps to one public field, and the fields are public too, so a
     * write through either route is visible through the other.
     */
    public String getAdmob() {
        return admob;
    }

    public void setAdmob(String admob) {
        this.admob = admob;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getLeadbolt() {
        return leadbolt;
    }

    public void setLeadbolt(String leadbolt) {
        this.leadbolt = leadbolt;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public String getAdmob_inter() {
        return admob_inter;
    }

    public void setAdmob_inter(String admob_inter) {
        this.admob_inter = admob_inter;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public String getFacebook_banner() {
        return facebook_banner;
    }

    public void setFacebook_banner(String facebook_banner) {
        this.facebook_banner = facebook_banner;
    }

    public String getFacebook_inter() {
        return facebook_inter;
    }

    public void setFacebook_inter(String facebook_inter) {
        this.facebook_inter = facebook_inter;
    }

    public String getLeadbolt_api() {
        return leadbolt_api;
    }

    public void setLeadbolt_api(String leadbolt_api) {
        this.leadbolt_api = leadbolt_api;
    }

    public int getAdmobprio() {
        return admobprio;
    }

    public void setAdmobprio(int admobprio) {
        this.admobprio = admobprio;
    }

    public int getFacebookprio() {
        return facebookprio;
    }

    public void setFacebookprio(int facebookprio) {
        this.facebookprio = facebookprio;
    }

    public int getLeadboltprio() {
        return leadboltprio;
    }

    public void setLeadboltprio(int leadboltprio) {
        this.leadboltprio = leadboltprio;
    }

    public int getAd_frequency() {
        return ad_frequency;
    }

    public void setAd_frequency(int ad_frequency) {
        this.ad_frequency = ad_frequency;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

}
