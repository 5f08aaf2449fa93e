/*
 * When the cal card is pressed with an option chosen, takes the number written on the checked
 * option, multiplies it by the whole-number weight from the "pes" extra, and shows that product in
 * mg in vo and its share of a 15 reference, rounded to a whole percent, in vo1.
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

public class ViaOral extends AppCompatActivity implements View.OnClickListener {
TextView vo,vo1;
RadioGroup op;
RadioButton rb;
double dose;
Double result=0.0;
CardView call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_via_oral);
        vo=findViewById(R.id.vo);
        vo1=findViewById(R.id.vo1);
        op=findViewById(R.id.opciones);
        call = findViewById(R.id.cal);
        call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cal) {
            // -1 means no option in the group is checked, so nothing is computed.
            if (op.getCheckedRadioButtonId() == -1) {
                // no radio buttons are checked
                Toast.makeText(this, "Seleccione un valor porfavor ..!", Toast.LENGTH_SHORT) .show();
            } else {
                rb = findViewById(op.getCheckedRadioButtonId());

                dose = Double.parseDouble(rb.getText().toString());
                // The weight comes from the intent that MainActivity opened this screen with.
                int peso = Integer.parseInt(getIntent().getStringExtra("pes"));
                //regla de 3
                result = (dose * peso);
                Double dosisReferencia =15.0;
                // Example: option 0.5 and weight 20 give 10.0 mg, and 10 / 15 × 100 = 66.67, which
                // pattern 0 rounds to 67 and prints as "67.0 %".
                Double total = (result/dosisReferencia) * 100;
                DecimalFormat t= new DecimalFormat("0");
                // Parsing the formatted text back turns the rounded whole number into a double,
                // which is why the percent prints with a trailing ".0".
                double result1= Double.parseDouble(t.format(total));
                vo.setText(result+ " mg");
                vo1.setText(result1+ " %");
            }
        }
    }

}
