/*
 * Start screen that collects a weight and an age and opens one of four calculator screens.
 * onCreate binds the two text fields and the four cards, routes every card click to onClick, and
 * then runs expirad, which compares the clock with a fixed expiry moment and, once it has passed,
 * shows a dialog that cannot be cancelled. onClick matches the clicked card's id, refuses to
 * navigate while either field is empty, and otherwise starts the matching screen with the weight
 * text attached.
 */
package apps.ejemplo.larry.sedacion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
   public static int edade;
    /**
     * Set to 1 by expirad once the expiry moment has passed; being static, it stays set for the
     * rest of the process.
     */
    public static int catalog_outdated;
    Context context = this;
   /**
    * Each card hands the weight in pes to its screen as the intent's "pes" extra.
    */
   public EditText edad, pes;
      /**
       * CV5 opens ViaOral, CV6 ViaNasal, CV7 Antidoto and CV8 dosis_anestecia.
       */
      CardView cardViaOral,cardViaNasal,cardAntidoto,cardAnestesia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         pes = findViewById(R.id.pes);
        edad = findViewById(R.id.edad);
         cardViaOral = findViewById(R.id.CV5);
         cardViaNasal = findViewById(R.id.CV6);
        cardAntidoto = findViewById(R.id.CV7);
        cardAnestesia = findViewById(R.id.CV8);



        cardViaOral.setOnClickListener(this);
        cardViaNasal.setOnClickListener(this);
        cardAntidoto.setOnClickListener(this);
        cardAnestesia.setOnClickListener(this);

    // The expiry check runs after the listeners are attached, so the dialog opens over a fully
    // built screen; a ParseException from the fixed date text is only printed and the screen stays
    // usable.
    try {
        expirad();
    } catch (ParseException e) {
        e.printStackTrace();
    }

    }

    /**
     * The pattern has no zone, so the text is read in the device's default time zone and the exact
     * cutoff instant depends on that zone; when the current time is later, the flag is set and the
     * blocking dialog shown.
     */
    public void expirad() throws ParseException {
        //Fecha de caducidad del apk
        Date dateformat = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("4/5/2020 12:00");
        long date = dateformat.getTime();
        if (System.currentTimeMillis()>date)
        {
            catalog_outdated=1;
            Expirado();
        }
    }


    /**
     * setCancelable(false) keeps back presses and outside taps from dismissing the dialog, and its
     * only button opens the store page through ACTION_VIEW and then calls System.exit(0), ending
     * the process.
     */
    private void Expirado() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fecha Caducidad");
        builder.setMessage("Demo finalizada. Compre la aplicacion para seguir utilizandola, * Recuerde que debe desinstalar este demo para comprar la aplicacion completa *")
                .setPositiveButton("Sí comprar ahora", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=apps.ejemplo.demo.sedacion");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        System.exit(0);

                    }
                }).setCancelable(false).show();
    }

    /**
     * All four branches use the same test: both fields must be non-empty, though only the weight
     * is passed on; a view id matching none of the cards does nothing.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.CV5) {
            // Only the length is checked, so text made of spaces passes.
            if (pes.getText().toString().length() == 0 || edad.getText().toString().length() == 0) {
                Toast.makeText(context,"Ingresar el peso y edad porfavor..!",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ViaOral.class);
                // The receiving screens read this extra with Integer.parseInt, so it must hold a
                // whole number there.
                intent.putExtra("pes", pes.getText().toString());
                startActivity(intent);
            }
        }


        if (v.getId() == R.id.CV6)
        {
            if (pes.getText().toString().length() == 0 || edad.getText().toString().length() == 0) {
                Toast.makeText(context,"Ingresar el peso y edad porfavor..!",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ViaNasal.class);
                intent.putExtra("pes", pes.getText().toString());
                startActivity(intent);
            }
        }


        if (v.getId() == R.id.CV7)
        {
            if (pes.getText().toString().length() == 0 || edad.getText().toString().length() == 0) {
                Toast.makeText(context,"Ingresar el peso y edad porfavor..!",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, Antidoto.class);
                intent.putExtra("pes", pes.getText().toString());
                startActivity(intent);
            }
        }

        if (v.getId() == R.id.CV8)
        {
            if (pes.getText().toString().length() == 0 || edad.getText().toString().length() == 0) {
                Toast.makeText(context,"Ingresar el peso y edad porfavor..!",Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, dosis_anestecia.class);
                intent.putExtra("pes", pes.getText().toString());
                startActivity(intent);
            }
        }
    }
}
