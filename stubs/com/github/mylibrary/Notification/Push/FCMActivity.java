package com.github.mylibrary.Notification.Push;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the push-message library's base activity: a plain AppCompatActivity.
 */
public class FCMActivity extends AppCompatActivity {
}
