/*
 * Checks the unit conversion helpers: inches and centimetres both ways, kilograms and pounds at
 * the weight fields' limits both ways, and how many digits follow the decimal point in typed text.
 */
package abs.workout.coach.exercise.losebellyfat.health.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    @Test
    public void inchesAndCentimetresRoundTrip() {
        // 70 in at the standard 2.54 cm per inch gives 177.8 cm. The 0.001 tolerance absorbs float
        // rounding.
        assertEquals(177.8f, UnitConverter.inchToCm(70f), 0.001f);
        assertEquals(70f, UnitConverter.cmToInch(177.8f), 0.001f);
    }

    @Test
    public void kilogramLimitsMatchThePoundLimits() {
        // the lb bounds of the weight fields are 44.09 and 804.7
        assertEquals(44.09f, UnitConverter.kgToLb(20f), 0.001f);
        assertEquals(804.7f, UnitConverter.kgToLb(365f), 0.001f);
        assertEquals(20f, UnitConverter.lbToKg(44.09f), 0.001f);
        assertEquals(365f, UnitConverter.lbToKg(804.7f), 0.001f);
    }

    @Test
    public void decimalPlacesOfTypedNumber() {
        assertEquals(0, UnitConverter.countDecimalPlaces("72"));
        assertEquals(2, UnitConverter.countDecimalPlaces("72.55"));
        // Empty text gives zero places instead of failing.
        assertEquals(0, UnitConverter.countDecimalPlaces(""));
    }
}
