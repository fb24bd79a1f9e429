// Stand-in for the SparkButton widget, which no registry here serves. The app only names the
// type, in a field that it never sets.
package com.varunest.sparkbutton;

public class SparkButton {
}
