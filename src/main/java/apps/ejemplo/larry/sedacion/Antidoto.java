/*
 * Shows a volume for the antidote screen. onCreate binds the two radio groups, the p1 button and
 * the result text, and makes the activity the click listener of the call card. onClick needs a
 * choice in both groups, then scales the number written on p1 by a fixed 3-to-0.5 ratio and prints
 * the result rounded to two decimals.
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

public class Antidoto extends AppCompatActivity implements View.OnClickListener {
    TextView resultView;
    RadioGroup op,op1;
    RadioButton p1,p2;

    double dose,volume,milligrams,milliliters,presentation;
    Double result = 0.0;
    CardView call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antidoto);

       this.resultView = findViewById(R.id.an);

      op = findViewById(R.id.op);
        op1= findViewById(R.id.op1);
        call = findViewById(R.id.call);
        p1=findViewById(R.id.p1);
        p2=findViewById(R.id.p2);
        call.setOnClickListener(this);
    }



    public void onClick(View v)
    {

        // RadioGroup reports -1 when nothing is checked, so an empty choice in either group stops
        // here with a toast and leaves the old result on screen.
        if (op.getCheckedRadioButtonId() == -1 || op1.getCheckedRadioButtonId() == -1){
            // dose or presentation not selected
            Toast.makeText(this, "Seleccione dosis y presentación porfavor ..!", Toast.LENGTH_SHORT) .show();
        }
        else {
            // The dose comes from the label of p1 itself; a label that is not a number throws
            // NumberFormatException.
            dose= Double.parseDouble(p1.getText().toString());
            milligrams= 0.5;
            milliliters=3;
            // Example: a dose of 0.2 gives 0.2 × 3 / 0.5 = 1.2.
            volume= (dose*milliliters)/milligrams;

            DecimalFormat decimalFormat =new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            // US symbols keep a dot as separator so parseDouble can read the text back; the double
            // then drops trailing zeros, so 1.20 is shown as "1.2 ml".
            double  formatt = Double.parseDouble(decimalFormat.format(volume));
            resultView.setText((formatt)+ " ml");
            }

        }

    }
