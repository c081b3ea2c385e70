package com.quanobex.activities;

/**
 * The camera screen that API 23 and below start; it works as SampleCamera does.
 */
public class CameraActivity extends SampleCamera {
}
