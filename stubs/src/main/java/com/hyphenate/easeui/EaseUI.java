// Stand-in for EaseUI's com.hyphenate.easeui.EaseUI. The app only names the type (an unused field in
// LetterFragment); the stand-in needs no global UI setup, so it has no members.
package com.hyphenate.easeui;

public class EaseUI {
}
