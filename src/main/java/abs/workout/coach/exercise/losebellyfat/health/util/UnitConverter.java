package abs.workout.coach.exercise.losebellyfat.health.util;

import android.text.TextUtils;

public final class UnitConverter {

    /**
     * lb -> kg (1 lb = 0.45359237 kg, the factor the lb bounds in BIMActivity and AddWeightDiaLog
     * are worked out with)
     */
    public static float lbToKg(float pounds) { return (float) roundSignificant(pounds * .45359237f); }

    /**
     * kg -> lb
     */
    public static float kgToLb(float kg) { return (float) roundSignificant(kg / .45359237); }

    /**
     * inches -> cm
     */
    public static float inchToCm(float inch) { return (float) roundSignificant(inch * 2.54f); }

    /**
     * cm -> inches
     */
    public static float cmToInch(float cm) { return (float) roundSignificant(cm / 2.54f); }

    /**
     * count decimal of string number
     */
    public static int countDecimalPlaces(String text) {
        if (TextUtils.isEmpty(text) || !text.contains(".")) { return 0; }
        String[] texts = text.split("\\.");
        if (texts.length == 2) {
            String afterPoint = texts[texts.length - 1];
            return afterPoint.length();
        }
        return 0;
    }

    /**
     * rounds to four significant digits
     */
    private static double roundSignificant(double input){
        if (input == 0) { return 0; }
        int sig = (int) Math.ceil(Math.log10(input < 0 ? -input : input));
        int div = 4 - sig;
        double b = Math.pow(10, div);
        return Math.round(input * b) / b;
    }
}
