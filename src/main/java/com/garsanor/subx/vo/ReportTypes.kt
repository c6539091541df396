package com.garsanor.subx.vo

/** The report code's name for a subscription with its relations. */
typealias PlanStateObserver = BillGenerator

/** The report code's name for a subscription with the bills of one month or year. */
typealias CycleHost = SubscriptionWithBills
