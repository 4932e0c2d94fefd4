package com.galvevia.module.login;

/**
 * The sign-in screen under the name the letters, express and order screens open.
 */
public class LoginAndRegister extends Login {
}
