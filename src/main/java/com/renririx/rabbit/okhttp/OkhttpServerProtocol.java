/*
 * Holds shared protocol constants as interface fields, which are implicitly public static final,
 * along with two enums that map server integer codes to values and several empty marker
 * annotations. Many constants share a value (firstLevel and firstLevelAlt are both 1, stageOne and
 * stageOneAlt are both 1), so code that compares an int against them cannot tell such pairs apart.
 * Some int codes sit next to String keys, but nothing in the code ties a code to its key.
 */
package com.renririx.rabbit.okhttp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OkhttpServerProtocol {

    int avatarStyleType = 2;
    int noneStyleType = 0;

    int defaultMode = 0;
    int alternateMode = 1;

    int firstLevel = 1;
    int firstLevelAlt = 1;

    int secondLevel = 2;
    int secondLevelAlt = 2;

    int thirdLevel = 3;
    int baseCodeOne = 1000;
    int fourthLevel = 4;
    int baseCodeTwo = 1001;
    int fifthLevel = 5;
    /**
     * These String keys are digit strings sent as text, separate from the int levels beside them.
     */
    String fifthKey = "0";
    int sixthLevel = 6;
    String sixthKey = "1";
    int seventhLevel = 7;
    String seventhKey = "2";
    int eighthLevel = 8;

    int tenValue = 10;
    int noneValue = -1;

    /**
     * Each int code below is paired with a String key only by where it is declared. Changing one
     * of a pair does not change the other.
     */
    String bootAppKey = "BOOT_APP";

    int afterMatchExistCode = 0;
    String afterMatchExistKey = "AFTER_MATCH_EXIST";

    int afterPcPhoneEndCode = 1;
    String afterPcPhoneEndKey = "AFTER_PC_PHONE_END";

    int afterBigShopFailureCode = 2;
    String afterBigShopFailureKey = "AFTER_BIG_SHOP_CHARGE_FAILURE";

    int afterBuyVipCode = 3;
    String afterBuyVipKey = "AFTER_BUY_VIP";

    int stageTwo = 2;

    int stageOneAlt = 1;
    int stageOne = 1;

    int stageTwoAlt = 2;
    int typeZeroA = 0;

    int stageThree = 3;
    int typeOneB = 1;

    int stageFour = 4;
    int typeZero = 0;

    int stageFive = 5;
    int typeOneC = 1;

    int stageSix = 6;
    int typeZeroB = 0;

    int flagOne = 1;
    int flagTwo = 2;
    int flagThree = 3;
    int flagFour = 4;

    int codeZero = 0;
    int codeFive = 5;
    int codeOne = 1;
    int codeSix = 6;

    /**
     * SOURCE retention means the compiler drops these annotations, so they are not visible through
     * reflection at runtime. They declare no members and carry no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CountrySource {
    }

    /**
     * Each constant stores its server code in the public type field.
     */
    enum EntryScene {
        RANDOM_MATCH(0),
        HEART_MATCH(1),
        FAIRY_BOARD(2),
        DISCOVER_HOT(3),
        DISCOVER_CARD(4),
        DISCOVER_GAME(5),
        DISCOVER_MOMENTS(6);

        public int type;

        EntryScene(int type) {
            this.type = type;
        }

        /**
         * Looks through the constants in declaration order and returns the first whose type
         * matches. Any unmatched code falls back to RANDOM_MATCH, so fromType(9) and fromType(0)
         * both return RANDOM_MATCH.
         */
        public static EntryScene fromType(int type) {
            for (EntryScene item : EntryScene.values()) {
                if (item.type == type) {
                    return item;
                }
            }
            return RANDOM_MATCH;
        }
    }

    int channelZero = 0;
    int channelSeven = 7;
    int channelOne = 1;
    int channelEight = 8;
    int channelTwo = 2;

    int channelZeroAlt = 0;


    @Retention(RetentionPolicy.SOURCE)
    @interface GiftScene {
    }

    /**
     * The codes skip 15, so a server value of 15 has no constant of its own.
     */
    enum MediaCallSource {
        MEDIA_CALL_MATCH(0),
        MEDIA_CALL_NORMAL(1),
        MEDIA_CALL_GIRL(2),
        MEDIA_CALL_HISTORY(3),
        MEDIA_CALL_PROFILE(4),
        MEDIA_CALL_FAIRY_BOARD(5),
        MEDIA_CALL_HEART_BEAT(6),
        MEDIA_CALL_DEEP_LINK(7),
        MEDIA_CALL_SIMULATION(8),
        MEDIA_CALL_H5(9),
        MEDIA_CALL_PUSH(10),
        MEDIA_CALL_VIP_LIST(11),
        MEDIA_CALL_INVITATION_LIST(12),
        MEDIA_CALL_CHAT(13),
        MEDIA_CALL_CARD(14),
        MEDIA_CALL_MOMENTS(16),
        MEDIA_CALL_RANK(17),
        MEDIA_CALL_GROUP_MATCH(18),
        MEDIA_CALL_FRIENDS_RECOMMEND(19);

        MediaCallSource(int source) {
            this.source = source;
        }

        public int source;

        /**
         * Same linear lookup as EntryScene.fromType, but the fallback is MEDIA_CALL_NORMAL. So
         * fromSource(15), or any other unknown code, gives the same result as fromSource(1).
         */
        public static MediaCallSource fromSource(int source) {
            for (MediaCallSource item : MediaCallSource.values()) {
                if (item.source == source) {
                    return item;
                }
            }
            return MEDIA_CALL_NORMAL;
        }
    }


    @Retention(RetentionPolicy.SOURCE)
    @interface Gender {
    }

    /**
     * Plain int and String codes continue below. As above, equal values under different names
     * compare as equal.
     */
    int levelZeroB = 0;
    int levelOneB = 1;

    int optionOne = 1;
    int optionTwo = 2;
    int optionNone = -1;
    int optionThree = 3;
    int optionZero = 0;
    int optionFour = 4;

    int stateOne = 1;
    int stateZero = 0;
    int stateTwo = 2;
    int stateOneB = 1;
    int stateNone = -1;
    int stateTwoB = 2;
    int stateZeroB = 0;
    int stateThree = 3;
    int stateOneC = 1;
    int stateFour = 4;
    int stateTwoC = 2;
    String stateZeroKey = "0";

    int flagZero = 0;
    String stateOneKey = "1";
    int flagOneB = 1;
    int flagZeroB = 0;
    int flagZeroC = 0;
    int flagOneC = 1;

    /**
     * avatarCode and videoZero are paired with the keys "AVATAR" and "VIDEO" only by where they
     * are declared.
     */
    int avatarCode = 1;
    String avatarKey = "AVATAR";

    int videoZero = 0;
    String videoKey = "VIDEO";

    int videoOne = 1;

    int videoZeroB = 0;
    int videoTwo = 2;

    int videoOneB = 1;
    int videoThree = 3;

    int videoOneC = 1;
    int videoFour = 4;

    int videoZeroC = 0;

    int imageZero = 0;
    String imageKey = "1";

    int imageOne = 1;
    String imageTwoKey = "2";

    @Retention(RetentionPolicy.SOURCE)
    @interface UserType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LikeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FriendType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FriendAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FriendSource {
    }


    @Retention(RetentionPolicy.SOURCE)
    @interface DreamType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DreamStateType {
    }

    /**
     * 档板风格
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FairyBoardStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MessageType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VipDiscountScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Sensitive {
    }
}
