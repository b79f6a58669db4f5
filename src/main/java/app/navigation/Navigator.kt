package app.navigation

/** The app's navigator: Voyager's. */
typealias Navigator = cafe.adriel.voyager.navigator.Navigator
