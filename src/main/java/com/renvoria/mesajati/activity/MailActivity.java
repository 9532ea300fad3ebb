/*
 * Lets the user type a message and send it by email. The send button reads the text, builds a send
 * intent to the activity_mail_email address with the app name as subject, and opens a chooser.
 */
package com.renvoria.mesajati.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvoria.mesajati.R;

public class MailActivity extends ToolbarActivity {

    private String message;
    private EditText messageInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);
        initToolbar();
        applyToolbarTitleRes(R.string.title_activity_mail);
        initNavigation();
        Button sendBtn = (Button) findViewById(R.id.buttonSend);

        messageInput = (EditText) findViewById(R.id.message);
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is read at click time, so the latest input is sent, and an empty field
                // sends an empty body.
                message = messageInput.getText().toString();
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                        getResources().getString(R.string.activity_mail_email)});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.masejati_app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                // The message/rfc822 type aims the chooser at mail apps; the chooser title comes
                // from send_via.
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent,
                        getResources().getString(R.string.send_via)));
            }
        });
    }

}
