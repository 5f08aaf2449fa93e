/*
 * Calculates local-anesthetic amounts from the weight in the "pes" extra, parsed once in onCreate.
 * Two of the five options, rb3 and rb5, are disabled at start and both result views hidden. The
 * calc button's listener needs a choice in opciones, then for rb1 or rb2 fills t1 and t2, and for
 * rb4 fills only t1. Each value is the weight times a fixed factor, divided by a fixed divisor and
 * then by 2, rounded to two decimals.
 */
package apps.ejemplo.larry.sedacion;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class dosis_anestecia extends AppCompatActivity {
    RadioButton rb1,rb2,rb3,rb4,rb5;
    RadioGroup opciones;
    int peso;
    /**
     * lid and artt are both 7.0 and mepip is 4.4; lid and mepip are the two factors used for rb1,
     * one for each result view.
     */
    double lid=7.0 ,lidocaina, lidocaina1, result,result1;
    double mepip=4.4, mepivacaina;
    double artt=7.0, articaina;
    Button bn;
    Context context =this;
    TextView t1,t2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dosis_anestecia);

          rb1= findViewById(R.id.lido);
          rb2= findViewById(R.id.mepi);
          rb3= findViewById(R.id.prilo);
          rb4= findViewById(R.id.art);
          rb5= findViewById(R.id.bupi);
          bn= findViewById(R.id.calc);
          t1 =findViewById(R.id.svc);
          t2= findViewById(R.id.cvc);
            // Both result views stay hidden until a calculation shows them.
            t1.setVisibility(View.INVISIBLE);
            t2.setVisibility(View.INVISIBLE);
        opciones= findViewById(R.id.opciones);


         rb3.setEnabled(false);
          rb5.setEnabled(false);


        // Parsed once here, so a missing or non-integer "pes" extra makes the screen fail at
        // creation, not on click.
        peso= Integer.parseInt(getIntent().getStringExtra("pes"));

        bn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // -1 means nothing in opciones is checked, so only the toast is shown.
                if (opciones.getCheckedRadioButtonId() == -1 ){
                    // no radio buttons are checked
                    Toast.makeText(context, "Seleccione un valor porfavor ..!", Toast.LENGTH_SHORT) .show();
                }
                else {

                // Example with weight 20: 20 × 7 = 140, / 36 / 2 = 1.944 gives 1.94 in t1, and 20
                // × 4.4 = 88, / 36 / 2 = 1.222 gives 1.22 in t2.
                if (rb1.isChecked()) {
                    t1.setText("");
                    t2.setText("");
                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);

                    lidocaina = peso * lid;
                    result = (lidocaina / 36) / 2;

                    lidocaina1 = peso * 4.4;
                    result1 = (lidocaina1 / 36) / 2;

                    // US symbols keep a dot as separator so parseDouble can read the text back.
                    DecimalFormat n = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    double rr = Double.parseDouble(n.format(result));
                    double rr2 = Double.parseDouble(n.format(result1));
                    t1.setText(" "+rr);
                    t2.setText(" "+rr2);


                }
                //mepivacaina

                else if (rb2.isChecked()) {
                    t1.setText("");
                    t2.setText("");
                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);

                    // Both results use the same 4.4 factor and 54 divisor, so t1 and t2 show the
                    // same number; weight 20 gives 88 / 54 / 2 = 0.8148, shown as 0.81.
                    mepivacaina = (peso * mepip);
                    result = (mepivacaina / 54) / 2;

                    mepivacaina = (peso * mepip);
                    result1 = (mepivacaina / 54) / 2;

                    DecimalFormat n = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    double rr = Double.parseDouble(n.format(result));
                    double rr2 = Double.parseDouble(n.format(result1));
                    t1.setText(" "+rr);
                    t2.setText(" "+rr2);


                }
               // articaina

                if (rb4.isChecked()) {
                    // t2 is emptied and made visible but never rewritten here, so it stays blank;
                    // weight 20 gives 140 / 72 / 2 = 0.972, shown in t1 as 0.97.
                    t1.setText("");
                    t2.setText("");
                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);

                    articaina = (peso * artt);
                    result = (articaina / 72) / 2;

                    DecimalFormat n = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    double rr = Double.parseDouble(n.format(result));
                    t1.setText(" "+rr);
                }
            }
            }


        });


    }
}
