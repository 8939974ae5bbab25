// Stand-in for the Tinkoff acquiring SDK (ru.tinkoff.acquiring.sdk), which no registry serves:
// only the members that the app calls.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType { NO }
