package model

/** The board's three columns. */
enum class OrderState { NUEVO, PREPARANDO, LISTO }
