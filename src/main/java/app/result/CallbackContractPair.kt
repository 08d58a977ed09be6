package app.result

import app.contract.ResultContract

/** The callback registered for a key and the contract that parses its results. */
class CallbackContractPair(val callback: ResultCallback, val contract: ResultContract)
