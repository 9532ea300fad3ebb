package com.renvoria.mesajati.messages;

import java.util.Arrays;
import java.util.List;

/**
 * Feast greetings for the greetings tab. getAllMessages returns the categories in the order of
 * the tahne2at string array.
 */
public class EidGreetings {

    public static String[] fitr = {
            "عيد فطر سعيد،\nتقبل الله منا ومنكم صالح الأعمال",
            "أقبل العيد بالفرح،\nفكل عام وأنت بخير",
            "بعد صيام وقيام،\nهنيئاً لك فرحة العيد",
            "عساكم من عواده،\nوأيامكم كلها أعياد",
            "مع أول تكبيرة للعيد،\nأهديك أجمل التهاني"
    };

    public static String[] adha = {
            "عيد أضحى مبارك،\nأعاده الله عليك باليمن والبركات",
            "في يوم النحر،\nأسأل الله أن يتقبل أضحيتك",
            "كل عام وأنت إلى الله أقرب،\nعيد أضحى سعيد",
            "لحجاج بيت الله حج مبرور،\nولك عيد مبارك"
    };

    public static String[] ramadan = {
            "رمضان كريم،\nأعاننا الله على صيامه وقيامه",
            "هلّ هلال الخير،\nفمبارك عليك الشهر",
            "أسأل الله أن يبلغك ليلة القدر،\nرمضان مبارك",
            "شهر الرحمة أقبل،\nفكل عام وأنت بخير"
    };

    /** Categories of the greetings tab, in the order of R.array.tahne2at. */
    public static List<String[]> getAllMessages() {
        return Arrays.asList(fitr, adha, ramadan);
    }
}
