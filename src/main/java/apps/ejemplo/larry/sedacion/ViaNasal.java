/*
 * Turns a weight-based dose into a volume for the nasal screen. computeDose reads the number on
 * the button checked in op, multiplies it by the whole-number weight from the "pes" extra, and
 * stores it in result; onClick, when the cal card is pressed with a choice in both groups, scales
 * result by the ratio tied to the checked presentation button and shows the volume. The two
 * methods share result, so computeDose must run before onClick for a non-zero volume.
 */
package apps.ejemplo.larry.sedacion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ViaNasal extends AppCompatActivity implements View.OnClickListener {

  RadioButton radioButton;
  RadioGroup op,op1;
  RadioButton p1,p2,p3;
  TextView vn;
  String dose,presentation;
  double volume,milligrams,milliliters;
  /**
   * Nothing in this class calls computeDose, so until it runs this stays 0.0 and onClick shows 0.0
   * ml.
   */
  Double result = 0.0;
CardView call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_via_nasal);
        vn = findViewById(R.id.vn);

        op = findViewById(R.id.op);
        op1= findViewById(R.id.op1);
        call = findViewById(R.id.cal);
        p1=findViewById(R.id.p1);
        p2=findViewById(R.id.p2);
        p3= findViewById(R.id.p3);
        call.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.cal){
        if (op.getCheckedRadioButtonId() == -1  || op1.getCheckedRadioButtonId() == -1){
            // dose or presentation not selected
            Toast.makeText(this, "Seleccione dosis y presentación porfavor ..!", Toast.LENGTH_SHORT) .show();
        }
        else {

            // Each presentation is a fixed pair: p1 is 0.5 per 3, p2 is 10 per 5, p3 is 15 per 3;
            // the text in vn comes from whichever of these buttons is checked.
            if (p1.isChecked()) {
                milligrams = 0.5;
                milliliters = 3;
                volume = (result * milliliters) / milligrams;

                DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                double formatt = Double.parseDouble(decimalFormat.format(volume));
                vn.setText((formatt) + " ml");
            }
            if (p2.isChecked()) {
                milligrams = 10.0;
                milliliters = 5;
                // Example: result 20 with p2 gives 20 × 5 / 10 = 10.0, shown as "10.0 ml".
                volume = (result * milliliters) / milligrams;

                DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                double formatt = Double.parseDouble(decimalFormat.format(volume));
                vn.setText((formatt) + " ml");
            }

           if (p3.isChecked()) {
                milligrams = 15.0;
                milliliters = 3;
                volume = (result * milliliters) / milligrams;

                DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                double formatt = Double.parseDouble(decimalFormat.format(volume));
                vn.setText((formatt) + " ml");
            }
            }
            }




    }

    public void computeDose(View view) {
        // Determine which radio button is checked
        int checkedId = op.getCheckedRadioButtonId();
        // Activity.findViewById returns null for -1, so calling this with nothing checked in op
        // throws a NullPointerException at the next getText.
        radioButton = findViewById(checkedId);

        // Read the dose text
        dose =radioButton.getText().toString();
         // The weight arrives as the "pes" string from MainActivity; example: a label of 0.5 and
         // weight 20 give result 10.0.
         int peso = Integer.parseInt(getIntent().getStringExtra("pes"));
        result = Double.parseDouble(dose) * peso;

    }


}
