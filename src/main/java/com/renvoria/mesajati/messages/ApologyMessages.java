package com.renvoria.mesajati.messages;

import java.util.Arrays;
import java.util.List;

/**
 * Apology messages for the messages tab. getAllPoems returns the categories in the order of the
 * rasa2el string array.
 */
public class ApologyMessages {

    public static String[] friends = {
            "أخطأت في حقك يا صديقي،\nفسامحني فالقلب لم يقصد",
            "صداقتنا أكبر من زلة عابرة،\nأرجو أن تقبل اعتذاري",
            "إن ضاق صدرك مني فقلبي يتسع لك،\nسامحني",
            "كلمة آسف لا تكفي،\nلكنها من قلب يحبك",
            "لا أحتمل خصامك،\nفلنعد كما كنا"
    };

    public static String[] love = {
            "إن جرحتك يوماً فأنا أول من تألم،\nسامحني يا أغلى الناس",
            "غضبك يطفئ نور أيامي،\nفاصفح عني",
            "أعتذر عن كل دمعة كنت سببها،\nوأعدك بابتسامة",
            "قلبي لك وحدك،\nفلا تغلق بابك في وجهه"
    };

    public static String[] family = {
            "يا أمي، سامحيني على تقصيري،\nفرضاك جنتي",
            "يا أبي، أخطأت وأنت الكريم،\nفاعف عني",
            "أخي، لا يفرقنا خلاف،\nأنا آسف",
            "بيتنا لا يحلو بالخصام،\nسامحوني جميعاً"
    };

    /** Categories of the messages tab, in the order of R.array.rasa2el. */
    public static List<String[]> getAllPoems() {
        return Arrays.asList(friends, love, family);
    }
}
