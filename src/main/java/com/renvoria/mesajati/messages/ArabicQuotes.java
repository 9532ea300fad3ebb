/*
 * Keeps two fixed collections of display text in static arrays, filled once when the class is
 * initialized, and hands them out through a single accessor that wraps both arrays in a
 * two-element list. The arrays are public and not final, so callers can read them directly or
 * through the list. Both paths reach the same array objects, so a change made to an element
 * through either path is seen by every later reader. No instance is needed, and nothing here
 * filters, trims or sorts the texts, so entries keep their exact spacing, escapes and order.
 */
package com.renvoria.mesajati.messages;

import java.util.Arrays;
import java.util.List;

// Static message texts offered by the app.
/**
 * Static holder for the misc tab's texts: Arabic quotes and English messages. getAllQuotes
 * returns them as categories, in the order of the monawa3at string array.
 */
public class ArabicQuotes {
    /**
     * Each element is one Arabic quote, often built from several literals joined with + so that
     * each "\n" marks where the text breaks onto a new line. Leading and trailing spaces are part
     * of the stored text. Where a speaker is named, the name sits before the colon in some entries
     * and after it in others, so the colon gives no fixed rule for finding the name. An entry's
     * index is its position in this array, so inserting or removing one shifts the index of every
     * later entry.
     */
    public static String[] quotes = {
        "  لا تحاول أن تجعل ملابسك أغلى شيء فيك \n" +
                "، حتى لا تجد نفسك يوماً أرخص مما ترتديه",

        "  كلما ازددت علماً \n" +
                "، كلما ازدادت مساحة معرفتي بجهلي ",

        "  من زاد في حبه لنفسه\n" +
                " .. زاد كره الناس له",

        "  يسخر من الجروح \n" +
                ".. كل من لا يعرف الألم",

        "  اللسان ليس عظاماً \n" +
                ".. لكنه يكسر العظام",

        " نمر مفترس أمامك ..\n" +
                "خير من ذئب خائن وراءك  ",

        "  إذا خرجت الكلمة من القلب دخلت في القلب\n" +
                " ، وإذا خرجت من اللسان لن تتجاوز الآذان  ",

        " لسان العاقل وراء قلبه \n" +
                "، وقلب الأحمق وراء لسانه",

        "  من نظر في عيبه \n" +
                "انشغل عن عيوب الناس",

        "  عامل الناس كما\n" +
                " تحب أن تُعامَل",

        "  سئل الاسكندر\n" +
                " : لِمَ تُكرم معلمك فوق كرامة أبيك \n" +
                "فقال إن أبي سبب حياتي الفانية \n" +
                "ومعلمي سبب حياتي الباقية\u200f ",

        "  كتمان الأسرار يدل على جواهر الرجال\n" +
                " ، وكما أنه لا خير في آنية لا تمسك ما فيها \n" +
                "، فلا خير في إنسان لا يكتم سراً  ",

        "  إحسانك للحرّ يحركه على المكافأة\n" +
                " ، وإحسانك إلى الخسيس يبعثه \n" +
                "إلى معاودة المسألة  ",

        "  قال إبليس\n" +
                " : عجبت لبني آدم !\n" +
                " يحبون الله ويعصونه \n" +
                "، ويبغضونني ويطيعونني",

        "  من ضيع حرثه ..\n" +
                " ندم يوم حصاده",

        "  من التناقضات العجيبة \n" +
                "أن يكون أول ما يهتم به الإنسان \n" +
                "أن يعلم الطفل الكلام\n" +
                " ، ثم بعد ذلك يعلمه كيف يسكت",

        "  قال أحد الحكماء لابنه في موعظة\n" +
                " : يا بني .. إذا أردت أن تصاحب رجلاً فأغضبه\n" +
                " .. فإن أنصفك من نفسه\n" +
                " فلا تدع صحبته .. وإلا فاحذره",

        "  قد يرى الناس الجرح الذي في رأسك \n" +
                "لكنهم لا يشعرون بالألم الذي تعانيه",

        "  من وعظ أخاه سراً فقد نصحه ..\n" +
                " ومن وعظه علانية فقد فضحه",

        " سئل أحد الحكماء\n" +
                " : أي عز يكون بالذل متصلاً\n" +
                " ، فقال العز في خدمة السلطان",

        "  أراد رجل أن يطلق زوجته\n" +
                " ، فقيل له : ما يسوؤك منها ؟ \n" +
                "قال : العاقل لا يهتك ستر زوجته\n." +
                " فلما طلقها قيل له : لِمَ طلّقتها ؟ \n" +
                "قال ما لي و للكلام عن أجنبية عني",

        " فيكتوريا هولت\n" +
                " : لا تندم أبداً \n" +
                "، فلو كان الماضي جيداً فهذا رائع\n" +
                " ولو كان سيئاً فهذه خبرة",

        "من لا يملك لسانه يندم",

        "لو ندمنا على الماضي \n" +
                "وخشينا المستقبل لما تبقى \n" +
                "لدينا وقت لنعيش الآن",

        "تشارلز ديكنز \n:    الندم هو الإرث الطبيعي\n" +
                " للتقدم في السن.",

        "الندم هو الإبصار الذي\n" +
                " يأتي متأخراً.",

        "تينيس وليامز \n: يأتي الحظ لو \n" +
                "آمنت بأنك محظوظ",

        "لا يصنع الحظ \n" +
                "من الرجل حكيماً",

        "الكثير من الناس يحسبون\n" +
                " أنهم يفهمون ما يتخيلون",

        "ريتشارد فاغنر\n" +
                " : الخيال يخلق الحقيقة",

        "بابلو بيكاسو \n" +
                ": كل ما تستطيع تخيله\n" +
                " فهو حقيقي",

        "أوريسون ماردن \n" +
                ": كل العظماء \n" +
                "حالمون جيدون",

        "ألا ليت الشباب يعود يوما ... \n" +
                "فأخبره بما فعل المشيب – \n" +
                "أبو العتاهية",

        "تصنع العادات الجيدة المكتسبة\n" +
                " في سن الشباب الفارق كله : \n" +
                        "أرسطو",

        "طوبى لمن جمع بين همة\n" +
                " الشباب وحكمة الشيوخ. : \n" +
                        " طه حسين",

        "جاي جي هولاند\n" +
                " :   القلب أحكم من العقل.",

        "أنطوني دانجيلو \n" +
                ":   فليكن لديك عقل قوي\n" +
                " وقلب لَيِّن.",

        "فرناندو بيسو \n" +
                ":  إذا تمكن القلب من التفكير\n" +
                " فسوف يتوقف عن النبض.",

        ": تعلم كيف تعيش الوقت \n" +
                "الذي أعطي إليك. \n" +
                        "داريو فو",

        "الزمن لا يغيرنا،\n" +
                " بل يكشفنا فحسب. : \n" +
                        "ماكس فرايتش",

        "أقوى المحاربين هما\n" +
                " الوقت والصبر. : \n" +
                        " ليو تولستوي",

        ": الوقت الذي تستمتع بإضاعته \n" +
                "ليس وقتا ضائعاً.  \n" +
                        "برتراند راسل",

        "الاتحاد يعطي القوة. : \n" +
                        "أيسوب",

        "البشر موجودون من أجل \n" +
                        "بعضهم البعض : \n" +
                        "ماركوس اوريليوس",

        "من يفعل الخير لغيره\n" +
                        " يفعله لنفسه أيضاً. : \n" +
                        "سينيكا",

        "العجلة تجلب الفشل\n" +
                        " مهما كان ما تفعله. :  \n" +
                        "هيرودوت",

        "وردة واحدة لإنسان على قيد الحياة \n" +
                        "أفضل من باقة كاملة على قبره"
    };

    public static String[] messages = {
            "tell the word 2 stop turning\ntell the sky not 2 be so blue\ntell the rain 2 stop falling down\nbut do not tell me 2 stop missing u!!! ",
            "do not let your feelings like the ground every body walk on it\nbut let ur feelings like the sky every body hope 2 touch it!!!!\n ",
            "If ihad letters \u201chrt\u201d i can add \u201cea\u201d and get heart.If i add u then i would \u201churt\u201d but i rather get hurt than have a heart with out u\n ",
            "sweetie\u2019last night i wanted to write you a letter, but all i could write was \u201cnoh ss!w\u201d.\nit didn\u2019t make a sence until i read it upside down\n ",
            "Without You dayz are:\n\"Sadday, \nmoanday, \ntearsday,\nwasteday,\nthirstday,\nfrightday,\nshatterday... so be with me everyday... ",
            
            "To live a life i need heartbeat, 2 have heartbeat i need a heart, 2 have heart i need happiness, to have happiness i need a friend, and 4 a friend i need U.ALWAYS ",
            "True friends are like mornings, u cant have them the whole day, but u can be sure, they will be there when u wakeup tomorrow, next year and forever ",
            "Its not an achievement to make 1000''s friends in a year, but an achievement is when you make a friend for 1000''s years. ",
            "6 rules to be HAPPY: Free your heart from hatred; Free your mind from worries; Live simply; Expect less; Give more & Always have ME as UR FRIEND ",
            "As long as we have memories, yesterday remains; as long as we have hope, tomorrow awaits. As long as we have Friendship, each day is never a waste. ",
            "Wat u see as truth wat u see as lies remember that true friendship never dies although we may change & drift apart, ill always value u deep within my heart! ",
            "If friends were flowers I would not pick you! I''ll let you grow in the garden & cultivate you with love and care so I can keep you as a friend 4ever!! ",
            "Without humor, life sux. Without courage, life is hard. Without love, life is hopeless. Without friends like you, life is impossible!  ",
            "Meeting you was fate, becoming your friend was choice, but falling in love with you was completely out of my control.  ",
            "I always thought loving some1 was the greatest feeling, but I realised tat loving a friend is even better, we lose ppl we love but we never lose true friends.  ",

            "You''re eyes are soft en tender,as sweet as they can be.There''s one thing you must remember, you are the one for me!!! ",
            "When the night comes, look at the sky. If you see a falling star, don''t wonder why,just make a wish. Trust me it will come true,''cause I did it and I found you. ",
            "Painting is a feelin, Never spoil it.Face is a book, try 2 read it.Love is precious, B ready 2 sacrifice for it & Friendship is like a mirror never break it! ",
            "A deep friend is like rainbow, when the perfect amount of happiness and tears r mixed, the result is a colorful bridge between 2 hearts. ",
            "Friendship is a language spoken by heart... not written on paper, not given by pledge... it is a promise renewed everytime we keep in touch...Take Care.. ",
            "Friendship is a silent gift of nature.. \nMore old .. more strong.. \nMore deep.. more clear.. \nMore close.. more warm.. \nLess words.. more understanding ",
            "       ;\";\n  ;/  (\"v\")\";  /\";\"/\n  /;./ \"v\"  ''./   %./\nis not only made for lovers;its also for friends who luv each other better than lovers! ",
            "Few Relations in Earth Never Die.Want 2 know What it is? Read  again.. (F)few (R)relations (I)in (E)earth (N)never (D)die ",
            "There is \"And\"  bitween Sky and Earth, But there is\nnothing bitween Me and You,but this \"And\" bitween Me\nand You is ''Anybody Not Disturb ",
            "A special friend is rare indeed, it beems to be special breed, yes, perfect friends r very few, so lucky I m for having you ",
            "If u r a chocolate ur the sweetest, if u r a Teddy Bear u r the most huggable, If u are a Star u r the Brightest, and since u r my \"FRIEND\" u r the \"BEST\"!!!!! ",

            "A friend gives hope when life is low, a friend is a place when you have nowhere to go, a friend is honest, a friend is true. A friend is precious a friend is u ",
            "Science has proved that sugar melts in water,so plz dont walk in the rain,\notherwise I may lose a sweet friend like u.. ",
            "One tree can start a forest, One Smile can start Friendship , One touch can show luv n care, & One friend like u can make life worth-living! ",
            "Tiny starz shining bright its time 4 me 2 say goodnite, so close ur eyes & snuggle up tight I''m wishin u sweet dreams 2nite! ",
            "Sumtime i 4get 2say HI, sumtime i miss 2reply,sumtimes my msg doesn''t reach u, but it doesnt mean i 4get u,bcoz. ur 1 of a kind and always in mind... ",
            "If u drop me, i ''ll break, If u hold me, i ''ll shake, If u need me, i''ll hurry, If u don''t call me, i ''ll worry, If u hurt me, i''ll cry, but friend , If u leave me, i ''ll die... ",
            "Heart could only Love 4 a while, U can put many relation in a file, U can make a desert from the nile, But u cant stop my smile, when i see ur name on my mobile.! ",
            "Help ever... hurt never... love ever.. hate naver... give ever... except never... smile ever... cry never... think me ever..forget me never...! ",

            "When God open the windows of Heaven he saw me & asked \"what is ur wish 2 day?\" i said \"Lord Take Care of the Dear One who is reading this SMS\" ",
            "24 sweet hours makes 1 sweet day! 7 Sweet day! makes 1 Sweet week! 4 Sweet weaks make 1 Sweet person like u meakes the life sweet! ",
            "Feelings R many but Words R few.. Clouds R dark, But Sky is blue.. Love is a paper, life is a glue Everything is false.. but Friendship s True...!! ",
            "Morning is God''s way of saying ''1 more time .. Go, live life make a difference touch ones heart, encourage 1''s mind inspire 1''s soul & enjoy d day...'' 1 more time.! ",
            "sweet but not honey, precious but not money, bright but not sunshine, Improves with time but not wine, dont know?? ,it''s me..! ",
            "Longest love is mother''s love,Shotest love is other love, Sweetest love is Lover''s love, but Strongest love is friend love., like u and me! ",
            "MY friendship is just like a rubber band, It is too flexible, Stretch it as much as u can, but if u leave it,it ''ll hurt u a lot, really a lot! ",
            "A lovely star dropped on earth one night.Asked me u want a million dollar or a good frnd?I had 2 choose million dollars coz, I already have u... ",
            
            "Friends are like stars. You can''t always see them, But you know they are always there for you. ",
            "FRIENDSHIP is like a tree... It is not MEASURED on how TALL it could be, but is on how DEEP the ROOTS HAVE GROWN.. ",
            "FRiEND in different lanaguages... \nIranian - DOST \nGerman - FREUND \nHerbew - CHAVER \nFrench - AMi \nPinoy - KAiBiGAN \nDutch - VREND \nMexican - AMiGO \n\nFor me.. just simply \"YOU\" ",
            "Conducting a blood test on u... testing... testing in progress... result: SORRY HIV+(HONEY IN VEINS) ur full of honey no wonder ur so sweet! ",
            "Know what makes me happy wen u msg me? Not ur jokes, Graphics or sweet msgs but ur NAME that \"APPEARS\" on the call when it beeps knowing that u remember me.! ",
            "Earth wants water, Flower wants dew, I want nothing but a BIG SMILE from u! ",
            "For me U r as... Chees 4 pizza.. passport 4 visa... butter 4 bread.. ice 4 freezer.. cream 4 cake... water 4 lake.. leaf 4 tree.. a FRIEND like u is 4 ever 4 me..!! ",
            "Notice ur phone got heavier with this message ? it contains load of love. affection and prayers to keep u happy n safe. Have a nive sleep Good nite! ",

            "Beauty is start of life, beauty is art of life, risk is part of life, and good friend is heart of life.. ",
            "I must have been born under a lucky star , to find a friend as nice as you are. I will follow the rainbow to the end , if you promise to remain my friend !!! ",
            "Friendship is a wonderful word, it might be the most beautiful one on earth. Friendship is something powerful, a gift of great value! ",
            "I love all the stars in the sky, but they are nothing compared to the ones in your eyes! ",
            "Message: * some text missing* Sender:* Name Missing * *Number Missing *Sent: * Date missing * Missing U a lot thats y everything is missing. ",
            "I hide my tears when I say your name, but the pain in my heart is still the same. Although I Smile & Seem Carefree, There is no one Who misses you more than ME! ",
            "A B\nC D\nE F\nG H\nI J\nK L \nM N\nO P\nQ R\nS T\nV W\nX Y Z\nhave I missed \nsomething?\nyes..\ni missed \"U\"  ",
            "If u wanna know how much I miss u, \ntry to catch rain drops, \nthe ones u catch is how much u miss me,\nand the ones u miss is how much I miss ",

            "Whenever I miss You, Stars falls down from the  Sky.\nSo any day if you find the sky empty, don''t blame me!\nIt''s all your fault; You made me Miss You So Much! ",
            "U must b tired coz u hv been running through my mind, u gotta b a thief coz u hv stolen my heart n I must hv been a bad shooter coz I keep missing u ",
            "I MISS YOU in every beats of heart,\nIn every blink of my eyes,\nIn every second of Time and...\nIn every moment of the Day ! ",
            "one love one                     one love two                     but  me love one               this one is you                                        i love you\n ",
            "Little Music Can Make u DanceLittle CHild Can Make u SmileLittle Rain Drop Can Make u Dream i Hope MY little Msg Could Make u know How MuCH i Miss You. ",
            "Love+ care = motherlove + fear = fatherlove + help = sisterlove + fight = brotherlove + life = husbandlove + care + fear + help+ fight + life = friend  ",
            "You are apiece of .HARD to get and HARD to ,Of all the people I have , You are a Special person I can''t  ",

            "My heart = eggDays t3ady we tfoot and my heart became        \"katkooot\"Sawsaw and say       \"wahshteny\"            \"moot\" ",
            " Stars + moon=\" romantic night \"sky + bird =\" lovely day \"forest + animal =\" beautiful world \"YOU + ME =\" sweet friendship that will never end\" ",
            "Close ur eyes ... Relax ur body and stop breathing as long as U can ...........................................Now breath, I miss U as much as U missed the air,,, ",
            "see outside the window sun rising for u\nflowers smiling for u\nbirds singing for u\nbecause last night i told them to wish u good morning  ",
            "I''m not shakespeare to  write about you \nI''m not jakason to sing for you \nI''m not pikaso to paint u\nI''m only your friend who just want to say\nI love you ",
            "Im not afraid to take a stand everybody come  take my hand we''ll walk this road together,theorugh the storm whatever weather ,cold or warm just let u know that,you''re not alone hallo if you feel that you ''ve been down that same roed  ",
            "i hope to be atear in your eyes to get down on your lips ... but if you was atear in my eyes i will not cry to keep you in my eyes ",

            " u know first iwas thinking that  there is no reasons to leave but when i see u for the first time iknow that love is the only reason to live so if u find some body u love him tell and trying to dont lose him cause he is your life    ",
            " I love you becaue you love me\nyours my heart and yours beauteful . yours trance lovely ",
            "where ever are you.what ever you do.i can see you.i can feel you.i can hear you.all what i want is to fly with you to the moon.to be with alone and i beleave it will be soon.i love you.i miss you.and i want to be with you. ",
            "when God created people he gave a heart inside every person but he gave me aperson inside my heart \nthat\"s you.... ",

            "I want to know that our friendship means a lot to me\n U cry, I cry\nU smile , I smile\nU jump out of the windo, I look down and say\n\" !!WAAPOOY   \" ",
            "Love is my night and my day\nLove is the air that I breath\nLove is silence translated into words\nLove is a poem with no end\nLove is a miracle sent by god\nLove is two hearts beating as one\nLove is not a four letter word\nLove is \"you\" ",
            "I asked God for a rose and He gave me a garden. I asked God for a drop of water and He gave me an ocean. I asked God for an anger and He gave me You .. ",
            "what the different between the blood and you? the blood insert the heart and go outside but you insert the heart and stay inside ",

            "love is like war.easy to start ,difficult to end  impossible to forget ",
            " please dont call to my telephone call to my heart as i open to you a direct line take the number l o v e ",
            "To live this life i need a heart beat.to have a heart beat i need a heart to have a heart need happiness and i need you ",
            "If you open my heart, guess what you are gonna see? It''s you. True love are hard to find so I kept you inside my heart. ",

            "My heart and your heart sweeter Island Liver by the Prince and Princess I love the word big word Lost if the island remains lost. ",
            "one night the moon asked me \"why do you stay if they make you cry?\"\ni said to the moon \"could you ever leave your sky ? ",
            "give laugh to all but smile to one\ngive cheeks to all but lips to one\ngive love to all but heart to one\nlet every body love you but you love one ",
            "three-2=one heart loves you\none+1=2eyes looking for you\nseven+5=12month asking god to save you \nthree+4=7days I''m missing you ",

            "What I feel for you,is really true. You got to know,I need you so. When you are gone,I can''t go on. Can''t you see, that you are the only one for me? ",
            "I am in hospital now. After 5 minutes, I will be transferred to a surgery room. The doctor told me, I will die if I stop RECEIVING YOUR SMS. ",
            "If you open my heart, guess what you are gonna see? It''s you. True friends are hard to find so I kept you ",
            "Good friends ard hard to find harder to leave and impossible to forget ",

            "As time goes on,I love u more,Your happy smile,Your loving face,no one will ever take your place. ",
            "when i call u may smile but when u call me i kiss my mobile ",
            "It is a nice feeling when you know that some one loves you, misses you, needs you\nbut it is better when you know that''s some one never ever forgets you\nThat''s me\n ",
            "I may not be a clock that may SmS you 24 hours a day but my heart will be like a clock that will not stop caring and loving some one special as you  ",

            "A coin is easy to earn, but a FRIEND is hard to find\nThe coin depreciates, but a FRIEND appreciates\nI lost a coin for this message, but gained a priceless friend u\n ",
            "People live\nPeople die\nPeople laugh\nPeople cry\nSome give up\nSome still try\nSome say hi\nWhile some say bye\nOthers may forget you\nbut never will I\n ",
            "You were born in the heavens, up in the sky, sent down to earth to put a twinkle in my eyes\n ",
            "You are like the sunshine so warm, you are like sugar, so sweet... You are like you... And that''s the reason why I love you! ",

            "Im feeling so happy, do u know why? Cuz Im so lucky, do u know how? Cuz God loves me. Do u know how? Cuz he gave me a gift. Do u know what? Its YOU my love. ",
            "When I''m weak, I draw strength from you, and when you''re lost, I know how to change your mood. And when I''m down, you breathe life over me. And even though we are miles apart, we are each other''s destiny\" ",
            "When I first saw you I was afarid to talk to you\nWhen I first talked to you I was afraid to like you\nWhen I first liked you I was afarid to love you\nNow that I love you I''m afraid to lose you ",
            "Im going to write on all the bricks I MISS U and I wish that one falls on ur head,so that u knows how it hurts when u miss someone special like u. ",

            "After my death i''ll move up to sky...i will write by ur name on every star.So u look up every night to see. how much I like you. \n ",
            "I Am a tree\nMy flowers is U.\nI am a sky \nMy star is U.\nI am a river\nMy boat is U.\nI am a body\nMy heart is U ",
            "Wen i was a baby i was afraid to lose my mom,\nWen i was a kid i was afraid to lose my toy,\nnw im older my fear grew bigger n im afraid\nto lose som1 like u .. ",
            "The     ,-#    -.-    #-.\nHeart  #     \"#\"    #\nof         \"#.      . #\"\na Friend     \"#\"\nknows No BoundarieS,\nNo LimitS,\njust endless Love and Care!\n\"Have a Great Day...\" ",

            " i sent my cares 2 the wind.\n& asked 2 the wind..\n2 pass them 2 u..\nwhen u fell the wind blowing against ur face..thats me saying LOVE U.. ",
            "Maybe god wants us to\nmeet a few wrong peoples\nbefore meeting the right\none. So that when we\nfinally meet the right\none, we know how to be\ngrateful 4 that gift ",
            "Everyone says u can only\nfall in love once, but\nthat''s not true. Because\nevery time i hear your\nvoice i fall in love all\nover again.. ",
            "If in my dreams is the only\nplace i can hould u !\n\nThen i want to sleep forever \n ",

            "agood friend is like a computer \nhe ENTRE your life\nSAVE you in his heart\nFORMAte your problems\nand never DELETE you from his memory ",
            "Stars are seen together, yet they are so far apart\nTrue friends may not speak everyday, but remember we are linked heart to heart\nHave you a great day  ",
            "i can see ths sea without water but i can,t see the life without you    \n i love  you\n ",
            "-------------------------- \nWhen i miss a friend \nlike u, i dont hve 2 go too far  just hve 2 look inside my heart, bcoz \ni know \nthat i \nwil \nfind \n Y O U ",

            "when i say friend i mean someone i miss someone  i care someone i need someone i want someone special  someone like u ",
            "A friend is sweet when it is new. And it is sweeter when it is true. But you know what? It is sweetest when it is you ",
            "I\u2019m glad friendship doesn\u2019t come with price tags. For if it does, I\u2019d never afford someone as great as you ",
            "happiness is a perfume u can''t spred on others without getting a few drops on urself. so be happy to make others happy and keep smiling =) ",
            
            "Seven rules to be happy\nNever hate\nDon''t worry\nLive simply\nExpect a little\nGive a lot\nAlways smile\nHave a friend like me ;) ",
            " .*\"\"*..*\"\"*.\n\"*.   U R   .*\"\n     \"*..*\"\n.*\"\"*..*\"\"*.\n\"*.    in   .*\"\n    \"*..*\"\n.*\"\"*..*\"\"*.\n\"*.   My  .*\"\n    \"*..*\"\n.*\"\"*..*\"\"*.\n\"* heart *\"\n    \"*..*\"\n ",
            "When u feel alone!! Ur \nlife is empty !! The world is so dark !! & no one besides u !! I''ll be there !! under ur window on a white horse \nsaying:\n\n\n\nANABEEEB !! ",
            "      *;%;*\n   *;%;*;%;*\n*;%;*;%;*;%;*\n        )!(\n       (__)\n\nFresh Flowers For\nA Very Special Person to SAY\n\n     <I love you > ",

            "\u0644\u0648 \u062a\u0628\u0639\u062f I Miss You\n\u0648\u0645\u0647\u0645\u0627 \u064a\u062d\u0635\u0644\u200e  I love you \u200e\n\u0648\u0642\u0644\u0628\u064aDon\u200e''t for get you \u200e ",
            ":\nA\nB\nC\nnumbers begin with:\n1\n2\n3\nmusic begins with:\ndo\nre\nmi\nbut true love begins with:\nU \nand \nMe!!!! \n ",
            "\nIf ihad letters \"hrt\" i can add \"ea\" and get heart.If i add u then i would \"hurt\" but i rather get hurt than have a heart with out u\n ",
            "\n\nr: is for red.\nRed:is for blood.\nBlood:is for heart.\nHeart:is for love.\nLove:is for you.\nYou: is for me.\nMe : is you.\n((( I Love You)))\n ",

            "Real friends are those who, when you feel you\u2019ve made a fool of yourself, don\u2019t feel you\u2019ve done a permanent job. \n ",
            "\nLove isn\u2019t when you can imagine spending your life with someone; it\u2019s when you can\u2019t imagine your life without that person! \n ",
            "Of all the friends I ever met, your the one I wont forget, \nand if I die before you do, I\u2019ll go 2 heaven & wait 4 you ",
            "Cross you\u2019re heart & hope to die, clothes & makeup, boys & lies, forever there \u2018till the end, Definition of: True Best Friends \n ",

            "\nReMeMbEr mY nAmE * ReMeMbEr My FaCe * \n\nCuZ tHeRe AiNt nO oThAr OnE * ThAt CaN tAkE mY pLaCe \n ",
            "Don''t call me a GODDESS \n\nDon''t call me a QUEEN \n\nJust call me the cutest PRINCESS you''ve ever seen! \n ;) :P ",
            "\nYou can fall from the sky \n\nyou can fall from a tree \n\nbut the best way to fall is in love with me :P ",
            "One day your prince will come \n\nmine just took a wrong turn, got lost \n\nand is to stubborn to ask for directions :D :P ",

            "Do u believe in love at first site? Or should i walk by again XD :D ",
            "look outside its so pleasant, sun is smiling with u trees r dancing 4 u , bireds singing 4 u, bcoz last night i askede them all 2 wish u a good morning\n\nthat can straighten out a lot of things\n ",
            "words begin with:\nA\nB\nC\nnumbers begin with:\n1\n2\n3\nmusic begins with:\ndo\nre\nmi\nbut true love begins with:\nU\nand\nMe!!!! ",
            "I have 100 resons why I like u\n10,000 reasons why I care 4 u\nand\n10 million reasons why I miss u\nbut I just have 1 thing 2 tellu:\nI thank God 4 having u\n ",
            
            "sky without stars\nlike sleep without dream\nlike song with out music\nlike roses without smell\nlike face with out smile\nlike me without you\n "};

    /** Categories of the misc tab, in the order of R.array.monawa3at. */
    public static List<String[]> getAllQuotes() {
        // Arrays.asList with two array arguments builds a fixed-size list of exactly two elements,
        // with quotes at index 0 and messages at index 1, read from the fields at the moment of
        // the call. Reassigning either field later does not change a list already returned. The
        // list does not copy the arrays, so writing into list.get(0)[i] changes quotes itself for
        // every caller. Calling add or remove on the list throws UnsupportedOperationException.
        // Calling set only replaces a slot in this call's own list and leaves the fields
        // unchanged. Each call builds a new list.
        return Arrays.asList(quotes, messages);
    }
}
