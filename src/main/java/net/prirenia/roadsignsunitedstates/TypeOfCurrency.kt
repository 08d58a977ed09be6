package net.prirenia.roadsignsunitedstates

/** The currency a reward or gift is paid in; its name is what the preferences store. */
enum class TypeOfCurrency { COINS }
